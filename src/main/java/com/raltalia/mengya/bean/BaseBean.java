package com.raltalia.mengya.bean;

/**
 * Common part of every answer: error is 0 on success (40000: the token has expired), msg is shown to the user.
 */
public class BaseBean {
    private int error;
    private String msg;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
