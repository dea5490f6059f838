/*
 * Empty callback base mirroring OkHttp WebSocket events plus a reconnect notice; each method does
 * nothing unless overridden.
 */
package com.pridatra.wawajisdk.core.listener;

import okhttp3.Response;

import okio.ByteString;

public class PlayerWebsocketListener {
    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    public void onReconnect() {

    }

    public void onClosing(int errorCode, String message) {

    }

    public void onClosed(int errorCode, String message) {

    }

    public void onFailure(Throwable t, Response response) {

    }
}
