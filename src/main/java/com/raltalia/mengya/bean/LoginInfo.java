package com.raltalia.mengya.bean;

/**
 * The session: token and its time _t go with every later request.
 */
public class LoginInfo extends BaseBean {
    private String token;
    private String timestamp;

    public String getToken() {
        return token;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
