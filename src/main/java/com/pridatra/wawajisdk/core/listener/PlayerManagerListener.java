/*
 * Empty callback base for room readiness, room errors, coin insert results, game results and
 * socket closure; subclasses override what they need.
 */
package com.pridatra.wawajisdk.core.listener;

import org.json.JSONObject;

public class PlayerManagerListener {
    public void roomReady(JSONObject message) {
    }

    public void roomError(int errorCode, String message) {

    }

    public void insertCoinResult(boolean success, JSONObject jsonObject, int errorCode, String message) {

    }

    public void receiveGameResult(boolean success, int gameSessionId) {

    }

    public void websocketClosed() {
    }

}
