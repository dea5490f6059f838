/*
 * Singleton that runs one remote game session over a WebSocket. connect needs init and
 * setManagerListener first, then builds a reconnecting WebsocketManager whose events arrive in
 * playerWebsocketListener. When the server reports room_ready, the manager reports it and sends
 * insert_coins automatically, keeping that request's id to match the response; game_result reports
 * the outcome, stops the socket and resets state. Player moves go out through sendOperation,
 * remapped when the front camera is active. gameStatus, the pending message ids and
 * playerConnectionListener are shared between these paths and cleared together by resetGameStatus.
 */
package com.pridatra.wawajisdk.core;

import android.content.Context;
import android.hardware.Camera.CameraInfo;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import com.pridatra.wawajisdk.core.listener.PlayerConnectionListener;
import com.pridatra.wawajisdk.core.listener.PlayerManagerListener;
import com.pridatra.wawajisdk.core.listener.PlayerWebsocketListener;

import okio.ByteString;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerManager {

    /**
     * gameStatus becomes PLAYING on a successful insert-coin response or game_reconnect, END on
     * game_result, and FREE whenever resetGameStatus runs.
     */
    public static final int GAME_STATUS_FREE = 0;
    public static final int GAME_STATUS_PLAYING = 1;
    public static final int GAME_STATUS_END = 2;

    /**
     * Codes sent as the control "operation"; each direction has a press and a release code, grab
     * has only one.
     */
    public static final String PLAYER_OPERATION_LEFT = "l";
    public static final String PLAYER_OPERATION_LEFT_RELEASE = "lr";
    public static final String PLAYER_OPERATION_RIGHT = "r";
    public static final String PLAYER_OPERATION_RIGHT_RELEASE = "rr";
    public static final String PLAYER_OPERATION_UP = "u";
    public static final String PLAYER_OPERATION_UP_RELEASE = "ur";
    public static final String PLAYER_OPERATION_DOWN = "d";
    public static final String PLAYER_OPERATION_DOWN_RELEASE = "dr";
    public static final String PLAYER_OPERATION_GRAB = "g";

    private Context mContext;

    // WebSocket
    private WebsocketManager wsManager;
    private PlayerConnectionListener playerConnectionListener;
    // Set by the first open after connect, so a reconnect's open reports no second success.
    private boolean isOpenReported = false;
    private PlayerManagerListener managerListener;
    private String wsURL;
    private final String TAG = "[DEV]PlayerManager";
    /**
     * Id of the pending insert_coins request; an incoming response with this id is reported
     * through insertCoinResult.
     */
    private String insertCoinsMessageId = "";
    /**
     * An incoming response with this id reports websocketClosed and stops the connection.
     */
    private String closeMessageId = "";
    private int gameStatus = GAME_STATUS_FREE;
    private boolean isDebug = false;

    /**
     * Holder idiom: the instance is created on the first sharedManager call, and class
     * initialization makes that creation thread-safe.
     */
    private static class PlayerManagerHolder {
        private static final PlayerManager instance = new PlayerManager();
    }

    public static synchronized PlayerManager sharedManager() {
        return PlayerManagerHolder.instance;
    }

    private PlayerManager() {

    }

    /**
     * Must run before connect, which throws NullPointerException while the context is unset.
     */
    public static void init(Context context){
        PlayerManager.sharedManager().mContext = context;
    }

    // 注册 wawaji 的事件回调
    public void setManagerListener(PlayerManagerListener managerListener) {
        this.managerListener = managerListener;
    }

    // 登录房间
    public void connect(String wsURL, PlayerConnectionListener playerConnectionListener) {

        if (playerConnectionListener == null){
            throw new NullPointerException("playerConnectionListener is null");
        }

        if (managerListener == null){
            throw new NullPointerException("managerListener is null");
        }

        if(mContext == null){
            throw new NullPointerException("PlayerManager not init");
        }

        // Clearing isOpenReported lets the new connection report onSuccess once.
        this.wsURL = wsURL;
        this.playerConnectionListener = playerConnectionListener;
        this.isOpenReported = false;

        // Stops any earlier connection so only one socket feeds playerWebsocketListener.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }

        // The OkHttp client sends WebSocket pings every 15 seconds; reconnecting is requested from
        // WebsocketManager, whose retry count onFailure checks.
        wsManager = new WebsocketManager.Builder(mContext)
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(15, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true).build()
                )
                .needReconnect(true)
                .wsUrl(wsURL).build();

        // The listener is attached before startConnect so events from the first connection reach
        // it.
        wsManager.setPlayerWebsocketListener(playerWebsocketListener);
        wsManager.startConnect();
    }

    // websocket 通讯事件回调
    private PlayerWebsocketListener playerWebsocketListener = new PlayerWebsocketListener() {
        @Override
        public void onOpen(Response response) {
            logDebug("PlayerManager-----onOpen");
            // Only the first open reports success; the listener outlives the reset, so a later
            // onFailure still reports through it.
            if (!isOpenReported) {
                isOpenReported = true;
                playerConnectionListener.onSuccess();
            }
            // resetGameStatus also nulls playerConnectionListener, so it is saved and restored;
            // the reset runs on every open, reconnects included, so responses to requests from the
            // old socket are no longer matched.
            PlayerConnectionListener listener = playerConnectionListener;
            resetGameStatus();
            playerConnectionListener = listener;
        }

        @Override
        public void onMessage(String text) {
            logDebug("PlayerManager-----onMessage string" + text);
            // jsonDecode returns null for null or malformed text, and such messages are dropped.
            JSONObject json = jsonDecode(text);

            if (json == null) return;

            try {
                // A message carrying both "method" and "id" is handled as a method message, never
                // as a response.
                if (isMethodMessage(json)) {
                    String method = json.getString("method");
                    if (method.equals(Constants.WEBSOCKET_METHOD_ROOM_READY)) {
                        // 房间准备完毕
                        JSONObject roomReadyJson = json.getJSONObject("params");
                        managerListener.roomReady(roomReadyJson);

                        // 投币
                        JSONObject jsonObject = MessageHelper.GenerateInsertCoinsMessage();
                        insertCoinsMessageId = jsonObject.getString("id");
                        sendMessage(jsonObject);

                    } else if (method.equals(Constants.WEBSOCKET_METHOD_GAME_RECONNECT)) {
                        gameStatus = GAME_STATUS_PLAYING;

                    } else if (method.equals(Constants.WEBSOCKET_METHOD_ROOM_ERROR)) {
                        // 房间出错了
                        managerListener.roomError(json.getInt("errcode"), json.getString("errmsg"));

                    } else if (method.equals(Constants.WEBSOCKET_METHOD_GAME_RESULT)) {
                        // 娃娃机游戏结束时返回游戏结果
                        JSONObject result = json.getJSONObject("params");
                        // Only is_catch == 1 counts as caught; any other value, e.g. 0 or 2,
                        // reports false.
                        Boolean isCatched = false;
                        if (result.getInt("is_catch") == 1) {
                            isCatched = true;
                        }
                        int gameSessionId = result.getInt("game_session_id");
                        managerListener.receiveGameResult(isCatched, gameSessionId);

                        // END is overwritten by FREE in resetGameStatus right after; the socket is
                        // stopped before websocketClosed is reported.
                        gameStatus = GAME_STATUS_END;

                        wsManager.stopConnect();
                        resetGameStatus();

                        managerListener.websocketClosed();
                    }
                } else if (isResponseMessage(json)) {
                    // 收到 response 消息
                    String id = json.getString("id");
                    if (id.equals(insertCoinsMessageId)) {

                        Boolean isSuccess = false;
                        // A response without "data" is reported with an empty object.
                        JSONObject data = json.has("data") ? json.getJSONObject("data") : new JSONObject();
                        int errcode = 0;
                        String errmsg = "";
                        // Success means no "errcode" key; a failure missing "errmsg" throws, and
                        // insertCoinResult is then not called.
                        if (isSuccessResponseMessage(json)) {
                            isSuccess = true;
                            gameStatus = GAME_STATUS_PLAYING;
                        } else {
                            isSuccess = false;
                            errcode = json.getInt("errcode");
                            errmsg = json.getString("errmsg");
                        }

                        managerListener.insertCoinResult(isSuccess, data, errcode, errmsg);

                    } else {
                        if (id.equals(closeMessageId)) {
                            managerListener.websocketClosed();
                            wsManager.stopConnect();
                        }
                    }
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public void onMessage(ByteString bytes) {
            logDebug("PlayerManager-----onMessage bytes");
        }

        @Override
        public void onReconnect() {
            logDebug("PlayerManager-----onReconnect");
        }

        @Override
        public void onClosing(int code, String reason) {
            logDebug("PlayerManager-----onClosing");
        }

        @Override
        public void onClosed(int code, String reason) {
            logDebug("PlayerManager-----onClosed");
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            logDebug("PlayerManager-----onFailure:" + t.toString());
            // Earlier failures are only logged; from the fifth reconnect attempt on, the failure
            // is reported and the session torn down. The null check covers a listener already
            // cleared by a game result or a prior failure.
            if (wsManager.getReconnectCount() >= 5) {
                if (playerConnectionListener != null) {
                    playerConnectionListener.onFailure(t);
                }
                resetGameStatus();
                wsManager.stopConnect();
            }
        }
    };

    // 解码 json 字符串
    private JSONObject jsonDecode(String jsonString) {
        JSONObject jsonObject = null;
        if (jsonString != null) {
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    // 是否 method 格式的消息
    private boolean isMethodMessage(JSONObject jsonObject) {
        return jsonObject.has("method");
    }

    // 是否 response 格式的消息
    private boolean isResponseMessage(JSONObject jsonObject) {
        return jsonObject.has("id");
    }

    // 是否 成功的 response 消息
    private boolean isSuccessResponseMessage(JSONObject jsonObject) {
        // Success and failure are told apart only by whether "errcode" is present.
        return isResponseMessage(jsonObject) && !jsonObject.has("errcode");
    }

    // 是否 失败的 response 消息
    private boolean isFailureResponseMessage(JSONObject jsonObject) {
        return isResponseMessage(jsonObject) && jsonObject.has("errcode");
    }

    // 重置游戏状态
    private void resetGameStatus() {
        gameStatus = GAME_STATUS_FREE;
        insertCoinsMessageId = "";
        closeMessageId = "";
        playerConnectionListener = null;
    }

    // 发送消息
    private void sendMessage(JSONObject jsonObject) {
        // Without a manager or an open connection the message is dropped and the caller is not
        // told.
        if (wsManager != null && wsManager.isConnected()) {
            String text = jsonObject.toString();
            logDebug("sendMessage " + text);
            wsManager.sendMessage(text);
        }

    }

    // 转换 操作
    private String convertOperation(String operation) {
        // With the front camera each direction turns one step: left becomes down, down becomes
        // right, right becomes up, up becomes left, and each release code follows its press. For
        // example "lr" becomes "dr"; grab and unknown codes pass through unchanged.
        if (XHLiveManager.sharedManager().getCameraPosition() == CameraInfo.CAMERA_FACING_FRONT) {
            if (operation.equals(PLAYER_OPERATION_LEFT)) {
                operation = PLAYER_OPERATION_DOWN;
            } else if (operation.equals(PLAYER_OPERATION_LEFT_RELEASE)) {
                operation = PLAYER_OPERATION_DOWN_RELEASE;
            } else if (operation.equals(PLAYER_OPERATION_DOWN)) {
                operation = PLAYER_OPERATION_RIGHT;
            } else if (operation.equals(PLAYER_OPERATION_DOWN_RELEASE)) {
                operation = PLAYER_OPERATION_RIGHT_RELEASE;
            } else if (operation.equals(PLAYER_OPERATION_RIGHT)) {
                operation = PLAYER_OPERATION_UP;
            } else if (operation.equals(PLAYER_OPERATION_RIGHT_RELEASE)) {
                operation = PLAYER_OPERATION_UP_RELEASE;
            } else if (operation.equals(PLAYER_OPERATION_UP)) {
                operation = PLAYER_OPERATION_LEFT;
            } else if (operation.equals(PLAYER_OPERATION_UP_RELEASE)) {
                operation = PLAYER_OPERATION_LEFT_RELEASE;
            }
        }
        return operation;
    }

    // websocket 发送控制消息
    public void sendOperation(String operation) {

        // A send that fails JSON building is only printed; one made while disconnected is dropped
        // by sendMessage.
        String op = convertOperation(operation);

        try {
            JSONObject jsonObject = MessageHelper.GenerateControlMessage(op);
            sendMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 设置 log 的开关
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * Logs only after setDebug(true).
     */
    private void logDebug(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

}
