package com.pridatra.wawajisdk.core;

import c.ag;

import d.f_2;

public interface WebsocketManagerInterface {

    /**
     * Contract for the socket wrapper used by PlayerManager; status values follow the STATUS
     * constants.
     */
    boolean isConnected();

    void startConnect();

    void stopConnect();

    int getCurrentStatus();

    void setCurrentStatus(int currentStatus);

    /**
     * Both send methods return whether the message was accepted for sending.
     */
    boolean sendMessage(String msg);

    boolean sendMessage(f_2 byteString);

    ag getWebSocket();
}
