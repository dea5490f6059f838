package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

/**
 * Stand-in for the iLive SDK's login (a host service): any non-empty identifier and signature sign in once the SDK
 * is set up. Answers arrive on the main thread.
 */
public class ILiveLoginManager {
    public interface TILVBStatusListener {
        void onForceOffline(int error, String message);
    }

    private static final ILiveLoginManager instance = new ILiveLoginManager();

    private volatile String myUserId;

    public static ILiveLoginManager getInstance() {
        return instance;
    }

    /** The stand-in never signs a user out, so the listener is never called. */
    public void setUserStatusListener(TILVBStatusListener listener) {
    }

    public void iLiveLogin(String id, String sig, ILiveCallBack callBack) {
        ILiveLog.d("ILiveLoginManager", "iLiveLogin " + id);
        int errCode = 0;
        String errMsg = "";
        if (ILiveSDK.getInstance().getAppId() == 0) {
            errCode = ILiveSDK.ERR_NOT_INIT;
            errMsg = "sdk not initialised";
        } else if (id == null || id.isEmpty() || sig == null || sig.isEmpty()) {
            errCode = ILiveSDK.ERR_BAD_ARGUMENT;
            errMsg = "identifier or signature empty";
        } else {
            myUserId = id;
        }
        ILiveSDK.getInstance().answer(callBack, null, errCode, errMsg);
    }

    public void iLiveLogout(ILiveCallBack callBack) {
        boolean wasLogin = myUserId != null;
        myUserId = null;
        ILiveRoomManager.getInstance().onDestory();
        ILiveSDK.getInstance().answer(callBack, null, wasLogin ? 0 : ILiveSDK.ERR_NOT_LOGIN, "not logged in");
    }

    public String getMyUserId() {
        return myUserId;
    }
}
