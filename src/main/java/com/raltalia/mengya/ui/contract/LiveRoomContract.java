package com.raltalia.mengya.ui.contract;

import com.raltalia.mengya.base.CallbackHolder;
import com.raltalia.mengya.bean.CatchingUserBean;
import com.raltalia.mengya.bean.LiveRoomInfoBean;
import com.raltalia.mengya.bean.LiveSocketBean;

public class LiveRoomContract {

    /**
     * View for a live room. It receives room info, the user currently catching, socket data and
     * the websocket url, and is told to retry or that the game ended.
     */
    public interface LiveRoomView extends CallbackHolder.LoadCallback {
        void showRoomInfo(LiveRoomInfoBean.RoomInfo info);
        void showCatchingUser(CatchingUserBean user);
        void onLiveSocket(LiveSocketBean socket);
        void onWebsocketUrl(String url);
        void onRetry();
        void onGameEnd();
    }
}
