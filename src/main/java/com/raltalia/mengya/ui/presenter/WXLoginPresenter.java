/*
 * Runs the two WX login requests: getToken exchanges an authorization code, together with the app
 * id and secret from WXRequestTool, for a TokenBean, and getUserInfo fetches the profile for an
 * access token and open id. Nothing here chains them; a caller that wants the profile must call
 * getUserInfo itself once loadToken has been reached. Both requests are tracked in the
 * BasePresenter's disposables, run on the io scheduler and report on the main thread.
 */
package com.raltalia.mengya.ui.presenter;

import android.text.TextUtils;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.wxapi.TokenBean;
import com.raltalia.mengya.wxapi.UserInfo;
import com.raltalia.mengya.wxapi.WXContract;
import com.raltalia.mengya.wxapi.WXRequestTool;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXLoginPresenter extends BasePresenter<WXContract.View> implements WXContract.Presenter<WXContract.View> {

    private HttpApi api;

    public WXLoginPresenter(HttpApi api) {
        this.api = api;
    }

    @Override
    public void getToken(String code) {
        // The dialog is shown before the request starts and is not hidden anywhere in this class,
        // so the view has to dismiss it in loadToken or showError.
        view.showDialog();
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.getToken(WXRequestTool.APP_ID, WXRequestTool.AppSecret, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenBean>() {
                    @Override
                    public void onNext(TokenBean tokenBean) {
                        // A response counts as success only if it carries a non-empty access
                        // token; TextUtils.isEmpty treats null and "" alike, and a failure toasts
                        // a fixed message before showError.
                        if (!TextUtils.isEmpty(tokenBean.getAccess_token())) {
                            view.loadToken(tokenBean);
                        } else {
                            ToastUtils.show("请求微信登录失败");
                            view.showError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void getUserInfo(String accessToken, String openId) {
        addDisposable(api.getUserInfo(accessToken, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The user info is passed on without any check on its contents.
                        view.loadUserInfo(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
