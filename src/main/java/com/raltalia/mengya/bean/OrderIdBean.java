package com.raltalia.mengya.bean;

/**
 * The order an exchange created.
 */
public class OrderIdBean extends BaseBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
