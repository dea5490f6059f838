/*
 * Data holder with one String field, pay_code, which is null until set.
 */
package com.raltalia.mengya.bean;

public class PayCodeBean extends BaseBean {
    private String pay_code;

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }
}
