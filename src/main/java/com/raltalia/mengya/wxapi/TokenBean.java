package com.raltalia.mengya.wxapi;

/**
 * WeChat's OAuth answer to an authorization code: access_token and the player's openid.
 */
public class TokenBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
