package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

/**
 * Stand-in for the iLive SDK's room manager (a host service): it holds the room this user is in and the user's
 * role there. Answers arrive on the main thread.
 */
public class ILiveRoomManager {
    private static final ILiveRoomManager instance = new ILiveRoomManager();

    private ILiveRoomConfig config;
    private volatile int roomId = -1;
    private volatile String role;

    public static ILiveRoomManager getInstance() {
        return instance;
    }

    public int init(ILiveRoomConfig config) {
        this.config = config;
        return 0;
    }

    /** Called by the live manager when a join has been accepted. */
    public void enterRoom(int roomId, String role) {
        this.roomId = roomId;
        this.role = role;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRole() {
        return role;
    }

    public void changeRole(String newRole, ILiveCallBack callBack) {
        ILiveLog.d("ILiveRoomManager", "changeRole " + newRole);
        boolean inRoom = roomId != -1;
        if (inRoom) {
            role = newRole;
        }
        ILiveSDK.getInstance().answer(callBack, null, inRoom ? 0 : ILiveSDK.ERR_NOT_IN_ROOM, "not in a room");
    }

    public void quitRoom(ILiveCallBack callBack) {
        boolean inRoom = roomId != -1;
        onDestory();
        ILiveSDK.getInstance().answer(callBack, null, inRoom ? 0 : ILiveSDK.ERR_NOT_IN_ROOM, "not in a room");
    }

    /** Leaves the room without an answer. */
    public void onDestory() {
        roomId = -1;
        role = null;
    }
}
