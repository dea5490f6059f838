package com.raltalia.mengya.wxapi;

import com.raltalia.mengya.base.CallbackHolder;

/**
 * WeChat sign-in: the code WeChat answers is turned into a token, the token into the player's info.
 */
public class WXContract {

    public interface View extends CallbackHolder.LoadCallback {
        void showDialog();

        void loadToken(TokenBean tokenBean);

        void loadUserInfo(UserInfo userInfo);
    }

    public interface Presenter<V extends View> {
        void getToken(String code);

        void getUserInfo(String accessToken, String openId);
    }
}
