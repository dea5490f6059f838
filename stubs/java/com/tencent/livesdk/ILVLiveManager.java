package com.tencent.livesdk;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLog;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;

/**
 * Stand-in for the iLive SDK's live manager (a host service): a signed-in user joins a room with the option's role;
 * the video root view attached to it gets its sub views. Answers arrive on the main thread.
 */
public class ILVLiveManager {
    private static final ILVLiveManager instance = new ILVLiveManager();

    public static ILVLiveManager getInstance() {
        return instance;
    }

    public void joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        ILiveLog.d("ILVLiveManager", "joinRoom " + roomId);
        boolean login = ILiveLoginManager.getInstance().getMyUserId() != null;
        if (login) {
            ILiveRoomManager.getInstance().enterRoom(roomId, option.getControlRole());
        }
        ILiveSDK.getInstance().answer(callBack, null, login ? 0 : ILiveSDK.ERR_NOT_LOGIN, "not logged in");
    }

    public void setAvVideoView(AVRootView view) {
        view.onAttachedToLive();
    }

    /** The stand-in sends no video, so there is nothing to pause or resume. */
    public void onResume() {
    }

    public void onPause() {
    }
}
