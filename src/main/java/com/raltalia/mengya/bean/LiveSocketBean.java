/*
 * Data holder with one String field, websocket, which is null until set.
 */
package com.raltalia.mengya.bean;

public class LiveSocketBean extends BaseBean{

    private String websocket;

    public String getWebsocket() {
        return websocket;
    }

    public void setWebsocket(String websocket) {
        this.websocket = websocket;
    }
}
