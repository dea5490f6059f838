package com.raltalia.mengya.ui.contract;

public class LogoutContract {
    /**
     * The settings screen's name for the logout view of UserInfoContract.
     */
    public interface LogoutView extends UserInfoContract.LogoutView {
    }
}
