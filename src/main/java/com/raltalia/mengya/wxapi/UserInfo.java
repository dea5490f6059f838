package com.raltalia.mengya.wxapi;

/**
 * WeChat's userinfo answer: the nickname, head image and openid the app logs in with.
 */
public class UserInfo {
    private String nickname;
    private String headimgurl;
    private String openid;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getOpenid() {
        return openid;
    }
}
