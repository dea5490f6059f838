package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.BaseBean;

public class ResultContract {
    /**
     * View for logout; the plain result of the call arrives through onLogoutResult.
     */
    public interface LogoutView extends CallbackHolder.LoadCallback {
        void onLogoutResult(BaseBean result);
    }
}
