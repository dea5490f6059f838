package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.LoginInfo;

public class WxLoginContract {
    /**
     * View for the WeChat login flow; loginByWeChat starts WeChat once its params are loaded, and
     * a failed login arrives through showError.
     */
    public interface WxLoginView extends CallbackHolder.LoadCallback {
        void showLoading();
        void hideLoading();
        void onLoginSuccess(LoginInfo result);
        void loginByWeChat();
    }
}
