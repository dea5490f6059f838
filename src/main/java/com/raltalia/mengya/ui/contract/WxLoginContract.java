package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.LoginInfo;

public class WxLoginContract {
    /**
     * View for the WeChat login flow; a failed login arrives through onWxLoginFailed, not
     * showError.
     */
    public interface WxLoginView extends CallbackHolder.LoadCallback {
        void showLoading();
        void hideLoading();
        void showLoginInfo(LoginInfo result);
        void onWxLoginFailed();
    }
}
