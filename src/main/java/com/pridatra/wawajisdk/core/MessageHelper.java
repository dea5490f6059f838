/*
 * Builds the JSON request messages sent over the WebSocket. Each message starts from BaseMessage,
 * which stamps a fresh string "id" from the shared counter, and then adds a "method" and, for
 * control, a nested "params" object. Callers keep the returned id so that the server's response,
 * which echoes it, can be matched.
 */
package com.pridatra.wawajisdk.core;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageHelper {

    /**
     * Shared id counter; BaseMessage is synchronized, so messages built on different threads get
     * different ids.
     */
    public static int messageid = 0;

    public static synchronized JSONObject BaseMessage() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Wraps before incrementing, so ids run 1 up to Integer.MAX_VALUE and then restart at 1
        // instead of overflowing to a negative value.
        if (messageid >= Integer.MAX_VALUE) {
            messageid = 0;
        }
        ++messageid;
        // Stored as a string, e.g. "7", because responses are matched with String.equals on their
        // "id".
        jsonObject.put("id", "" + messageid);
        return jsonObject;
    }

    // 生成 用于投币 的消息
    public static JSONObject GenerateInsertCoinsMessage() throws JSONException {
        JSONObject jsonObject = BaseMessage();
        jsonObject.put("method", "insert_coins");
        return jsonObject;
    }

    // 生成 用于关闭 的消息
    public static JSONObject GenerateCloseMessage() throws JSONException {
        JSONObject jsonObject = BaseMessage();
        jsonObject.put("method", "close");
        return jsonObject;
    }

    // 生成 用于 ping 的消息
    public static JSONObject GeneratePingMessage() throws JSONException {
        JSONObject jsonObject = BaseMessage();
        jsonObject.put("method", "ping");
        return jsonObject;
    }

    // 生成 用于操作夹娃娃机 的消息
    public static JSONObject GenerateControlMessage(String operation) throws JSONException {
        JSONObject jsonObject = BaseMessage();
        jsonObject.put("method", "control");

        JSONObject paramsObject = new JSONObject();
        paramsObject.put("operation", operation);
        // Produces e.g. {"id":"3","method":"control","params":{"operation":"l"}}.
        jsonObject.putOpt("params", paramsObject);

        return jsonObject;
    }
}
