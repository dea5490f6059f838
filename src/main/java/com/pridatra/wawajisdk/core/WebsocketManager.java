/*
 * Holds one OkHttp WebSocket to a fixed URL and keeps its status in mCurrentStatus, which is read
 * and written only through the synchronized accessors. startConnect clears the manual flag and
 * requests a socket. onOpen marks it connected and zeroes the attempt count. A failure, or a close
 * whose code is not the normal one, goes to tryReconnect, which posts reconnectRunnable after two
 * seconds unless retrying is off or stopConnect has run. stopConnect cancels any pending attempt
 * and closes the socket.
 */
package com.pridatra.wawajisdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridatra.wawajisdk.core.listener.PlayerWebsocketListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Keeps one WebSocket for PlayerManager: connects with the client it is given, reconnects after a
 * failure or an abnormal close when asked to, and hands every event to the PlayerWebsocketListener
 * on the main thread, where the status is also changed.
 */
public class WebsocketManager implements WebsocketManagerInterface {

    // 重连间隔
    private static final long RECONNECT_INTERVAL = 2 * 1000;

    /**
     * Both wsUrl and the client come only from the Builder and are used on every connect, so they
     * must be set there before startConnect.
     */
    private final String wsUrl;
    private final OkHttpClient mOkHttpClient;
    /**
     * False makes tryReconnect return at once, so failures and abnormal closes end in
     * STATUS_DISCONNECTED.
     */
    private final boolean isNeedReconnect;
    /**
     * Bound to the main looper: every OkHttp callback is reposted here, and retries are delayed
     * through it, which is what lets removeCallbacks in stopConnect cancel a pending one.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Assigned in buildConnect as soon as the socket is requested, before it opens, and again in
     * onOpen; null only before the first connect.
     */
    private WebSocket mWebSocket;
    private PlayerWebsocketListener playerWebsocketListener;
    private int mCurrentStatus = Constants.STATUS_DISCONNECTED;
    // Set by stopConnect; no reconnect happens after a manual close.
    private boolean isManualClose = false;
    // Attempts started since the last open; PlayerManager reads it inside onFailure.
    private int reconnectCount = 0;

    /**
     * Counts first and then notifies, so onReconnect sees 1 on the first attempt, 2 on the second,
     * and so on.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            reconnectCount++;
            if (playerWebsocketListener != null) {
                playerWebsocketListener.onReconnect();
            }
            buildConnect();
        }
    };

    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(final WebSocket webSocket, final Response response) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mWebSocket = webSocket;
                    setCurrentStatus(Constants.STATUS_CONNECTED);
                    // A successful open ends the run of retries, so the next failure starts
                    // counting from 1 again.
                    reconnectCount = 0;
                    if (playerWebsocketListener != null) {
                        playerWebsocketListener.onOpen(response);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerWebsocketListener != null) {
                        playerWebsocketListener.onMessage(text);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerWebsocketListener != null) {
                        playerWebsocketListener.onMessage(bytes);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            // 回应对方的关闭
            webSocket.close(Constants.CODE_NORMAL_CLOSE, Constants.TEXT_CODE_NORMAL_CLOSE);
            // The reply close above goes out on OkHttp's thread at once; only the listener call
            // waits for the main thread, and the status stays as it was until onClosed.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerWebsocketListener != null) {
                        playerWebsocketListener.onClosing(code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setCurrentStatus(Constants.STATUS_DISCONNECTED);
                    if (playerWebsocketListener != null) {
                        playerWebsocketListener.onClosed(code, reason);
                    }
                    // A close with the normal code ends here, including the reply sent from
                    // onClosing and the close from stopConnect; any other code goes on to a retry.
                    if (code != Constants.CODE_NORMAL_CLOSE) {
                        tryReconnect();
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    connectFailed(t, response);
                }
            });
        }
    };

    private WebsocketManager(Builder builder) {
        wsUrl = builder.wsUrl;
        mOkHttpClient = builder.mOkHttpClient;
        isNeedReconnect = builder.needReconnect;
    }

    public void setPlayerWebsocketListener(PlayerWebsocketListener playerWebsocketListener) {
        this.playerWebsocketListener = playerWebsocketListener;
    }

    public int getReconnectCount() {
        return reconnectCount;
    }

    @Override
    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    @Override
    public synchronized boolean isConnected() {
        return mCurrentStatus == Constants.STATUS_CONNECTED;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    @Override
    public void startConnect() {
        // Clearing the flag lets retries work again after an earlier stopConnect; if a socket is
        // already connected or connecting, buildConnect does nothing.
        isManualClose = false;
        buildConnect();
    }

    @Override
    public void stopConnect() {
        isManualClose = true;
        // Cancelled first, so that a retry already queued on the main thread cannot build a new
        // socket after this call.
        mainHandler.removeCallbacks(reconnectRunnable);
        // In STATUS_RECONNECT the failed socket is still held, so the close below runs against it.
        if (getCurrentStatus() == Constants.STATUS_DISCONNECTED) {
            return;
        }
        if (mWebSocket != null) {
            boolean isClosed = mWebSocket.close(Constants.CODE_NORMAL_CLOSE, Constants.TEXT_CODE_NORMAL_CLOSE);
            // close 失败（连接已断开）时，自己报告异常关闭
            if (!isClosed && playerWebsocketListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        playerWebsocketListener.onClosed(Constants.CODE_ABNORMAL_CLOSE, Constants.TEXT_CODE_ABNORMAL_CLOSE);
                    }
                });
            }
        }
        // Set at once, so isConnected turns false and sends are refused before the close handshake
        // has finished.
        setCurrentStatus(Constants.STATUS_DISCONNECTED);
    }

    @Override
    public boolean sendMessage(String msg) {
        // Short-circuits: with no socket or no connection it returns false without calling send;
        // otherwise send's own result is returned.
        return mWebSocket != null && isConnected() && mWebSocket.send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        return mWebSocket != null && isConnected() && mWebSocket.send(byteString);
    }

    private void buildConnect() {
        int status = getCurrentStatus();
        // Keeps a second socket from being opened while one is open or pending; DISCONNECTED and
        // RECONNECT both fall through to a new request.
        if (status == Constants.STATUS_CONNECTED || status == Constants.STATUS_CONNECTING) {
            return;
        }
        setCurrentStatus(Constants.STATUS_CONNECTING);
        mWebSocket = mOkHttpClient.newWebSocket(new Request.Builder().url(wsUrl).build(), mWebSocketListener);
    }

    // Runs on the main thread: the failure is handed on first, so a stopConnect inside it stops the reconnect.
    private void connectFailed(Throwable t, Response response) {
        // Status goes down before the listener runs, so isConnected is already false inside
        // onFailure.
        setCurrentStatus(Constants.STATUS_DISCONNECTED);
        if (playerWebsocketListener != null) {
            playerWebsocketListener.onFailure(t, response);
        }
        tryReconnect();
    }

    private void tryReconnect() {
        if (!isNeedReconnect || isManualClose) {
            return;
        }
        // STATUS_RECONNECT marks the two-second wait; it counts as neither connected nor
        // connecting, so the delayed buildConnect is let through.
        setCurrentStatus(Constants.STATUS_RECONNECT);
        mainHandler.postDelayed(reconnectRunnable, RECONNECT_INTERVAL);
    }

    public static final class Builder {
        private String wsUrl;
        private OkHttpClient mOkHttpClient;
        /**
         * Retrying is on unless the builder is told otherwise.
         */
        private boolean needReconnect = true;

        // The context PlayerManager passes is not needed: the client does the connecting.
        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            mOkHttpClient = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WebsocketManager build() {
            return new WebsocketManager(this);
        }
    }
}
