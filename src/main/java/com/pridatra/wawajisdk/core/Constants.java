/*
 * Shared constants for the wawaji SDK: connection status codes, WebSocket close codes with their
 * reason texts, and the "method" names the server sends in its messages.
 */
package com.pridatra.wawajisdk.core;

public class Constants {

    /**
     * Connection states, ordered from disconnected (-1) through connecting and connected to
     * reconnecting (2).
     */
    public static final int STATUS_DISCONNECTED = -1;
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_RECONNECT = 2;

    /**
     * 1000 matches the standard WebSocket normal-closure code; each code has a paired reason text.
     */
    public static final int CODE_NORMAL_CLOSE = 1000;
    public static final String TEXT_CODE_NORMAL_CLOSE = "normal close";
    public static final int CODE_ABNORMAL_CLOSE = 1001;
    public static final String TEXT_CODE_ABNORMAL_CLOSE = "abnormal close";

    // websocket method
    public static final String WEBSOCKET_METHOD_ROOM_READY = "room_ready";
    /**
     * PlayerManager compares an incoming message's "method" field against these exact strings.
     */
    public static final String WEBSOCKET_METHOD_GAME_RECONNECT = "game_reconnect";
    public static final String WEBSOCKET_METHOD_ROOM_ERROR = "room_error";
    public static final String WEBSOCKET_METHOD_GAME_RESULT = "game_result";

}
