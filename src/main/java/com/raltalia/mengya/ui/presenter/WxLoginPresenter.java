/*
 * Runs WeChat login in two steps. wxLogin fetches the app id and secret from the server, stores
 * them in static WXRequestTool fields and asks the view to start the WeChat flow. login then sends
 * the resulting profile to the server. showLoading is raised at the start of wxLogin and hidden on
 * each failure path and when the login reply arrives, so the loading state spans both calls.
 */
package com.raltalia.mengya.ui.presenter;

import com.google.gson.Gson;
import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.bean.LoginInfo;
import com.raltalia.mengya.bean.WXParamBean;
import com.raltalia.mengya.ui.contract.WxLoginContract;
import com.raltalia.mengya.utills.LogUtils;
import com.raltalia.mengya.wxapi.UserInfo;
import com.raltalia.mengya.wxapi.WXRequestTool;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxLoginPresenter extends BasePresenter<WxLoginContract.WxLoginView> {

    private HttpApi httpApi;

    public WxLoginPresenter(HttpApi httpApi) {
        this.httpApi = httpApi;
    }

    /**
     * On code 0 the loading state stays shown, because it is cleared only on a failure here or in
     * login.
     */
    public void wxLogin() {
        view.showLoading();
        addDisposable(httpApi.getWXParam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXParamBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        view.showError();
                    }

                    @Override
                    public void onNext(WXParamBean wxParamBean) {
                        if (wxParamBean.getError() == 0) {
                            // Both values are written before loginByWeChat, so code reading
                            // WXRequestTool during that call sees them.
                            WXRequestTool.APP_ID = wxParamBean.getParams().getWechat_appid();
                            WXRequestTool.AppSecret = wxParamBean.getParams().getWechat_appsecret();
                            view.loginByWeChat();
                        } else {
                            view.hideLoading();
                            view.showError();
                        }
                    }
                }));
    }

    /**
     * Builds a JSON object with nickname, headimg and openid from the profile via Gson and sends
     * it as one string parameter. hideLoading runs for every delivered reply before the code is
     * checked, so the indicator clears on success and failure alike.
     */
    public void login(UserInfo userInfo) {
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("nickname", userInfo.getNickname());
        infoMap.put("headimg", userInfo.getHeadimgurl());
        infoMap.put("openid", userInfo.getOpenid());
        Gson gson = new Gson();
        String param = gson.toJson(infoMap);
        LogUtils.log("param==" + param);
        addDisposable(httpApi.getLogin(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        view.showError();
                    }

                    @Override
                    public void onNext(LoginInfo loginInfo) {
                        view.hideLoading();
                        if (loginInfo.getError() == 0) {
                            view.onLoginSuccess(loginInfo);
                        } else {
                            view.showError();
                        }
                    }
                }));
    }
}
