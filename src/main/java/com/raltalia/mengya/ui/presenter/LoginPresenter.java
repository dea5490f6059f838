package com.raltalia.mengya.ui.presenter;

import com.raltalia.mengya.api.HttpApi;

/**
 * The login screen's presenter under the name the component gives it: the app-server login of
 * WxLoginPresenter.
 */
public class LoginPresenter extends WxLoginPresenter {

    public LoginPresenter(HttpApi httpApi) {
        super(httpApi);
    }
}
