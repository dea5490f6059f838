package com.tencent.ilivesdk.core;

/** Stand-in for the iLive SDK's room option: only its disconnect listener is used. */
public class ILiveRoomOption {
    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errorId, String errorInfo);
    }
}
