package com.raltalia.mengya.ui.presenter;

import android.text.TextUtils;

import com.raltalia.mengya.api.HttpApi;
import com.raltalia.mengya.base.BasePresenter;
import com.raltalia.mengya.utills.ToastUtils;
import com.raltalia.mengya.wxapi.TokenBean;
import com.raltalia.mengya.wxapi.UserInfo;
import com.raltalia.mengya.wxapi.WXContract;
import com.raltalia.mengya.wxapi.WXRequestTool;

import f.h_2;

public class WXLoginPresenter extends BasePresenter<WXContract.View> implements WXContract.Presenter<WXContract.View> {

    private HttpApi api;

    public WXLoginPresenter(HttpApi api) {
        this.api = api;
    }

    @Override
    public void getToken(String code) {
        view.showDialog();
        // the request runs in the background, results arrive on the main thread
        addDisposable(api.getToken(WXRequestTool.APP_ID, WXRequestTool.AppSecret, code)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .b(new h_2<TokenBean>() {
                    @Override
                    public void a(TokenBean tokenBean) {
                        if (!TextUtils.isEmpty(tokenBean.getAccess_token())) {
                            view.loadToken(tokenBean);
                        } else {
                            ToastUtils.show("请求微信登录失败");
                            view.showError();
                        }

                    }

                    @Override
                    public void a(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void i_() {

                    }
                }));
    }

    @Override
    public void getUserInfo(String accessToken, String openId) {
        addDisposable(api.getUserInfo(accessToken, openId)
                .b(f.g.d_2.b())
                .a(f.a.b.a_2.a())
                .b(new h_2<UserInfo>() {
                    @Override
                    public void a(UserInfo userInfo) {
                        view.loadUserInfo(userInfo);
                    }

                    @Override
                    public void a(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void i_() {

                    }
                }));
    }
}
