/*
 * Contract for a WebSocket connection wrapper: start and stop, status read and set as an int, text
 * or binary sends that return a boolean, and access to the underlying OkHttp WebSocket.
 */
package com.pridatra.wawajisdk.core;

import okhttp3.WebSocket;

import okio.ByteString;

public interface WebsocketManagerInterface {

    boolean isConnected();

    void startConnect();

    void stopConnect();

    int getCurrentStatus();

    void setCurrentStatus(int currentStatus);

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);

    WebSocket getWebSocket();
}
