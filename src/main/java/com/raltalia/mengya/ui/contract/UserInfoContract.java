package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.BaseBean;

public class UserInfoContract {
    /**
     * View for logout; the answer of the logout call arrives through onLogoutResult.
     */
    public interface LogoutView extends CallbackHolder.LoadCallback {
        void onLogoutResult(BaseBean result);
    }
}
