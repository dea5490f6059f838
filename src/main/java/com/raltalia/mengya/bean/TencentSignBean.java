/*
 * Data holder for two String fields, sig and user_id, each null until set.
 */
package com.raltalia.mengya.bean;

public class TencentSignBean extends BaseBean{

    private String sig;
    private String user_id;

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
