package com.tencent.ilivesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the entry point of Tencent's iLive live-video SDK (a host service). It keeps the app id and
 * account type it was set up with and runs the stand-in's callbacks on the main thread.
 */
public class ILiveSDK {
    /** Module name and error codes in the stand-in's error answers. */
    public static final String MODULE = "ILiveSDK";
    public static final int ERR_NOT_INIT = 1;
    public static final int ERR_BAD_ARGUMENT = 2;
    public static final int ERR_NOT_LOGIN = 3;
    public static final int ERR_NOT_IN_ROOM = 4;

    private static final ILiveSDK instance = new ILiveSDK();

    private Context context;
    private int appId;
    private int accountType;
    private Handler mainHandler;

    public static ILiveSDK getInstance() {
        return instance;
    }

    public void initSdk(Context context, int appId, int accountType) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.accountType = accountType;
    }

    public int getAppId() {
        return appId;
    }

    public synchronized void runOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /** Answers a callback on the main thread: success with data, or an error of this module when errCode != 0. */
    public <T> void answer(final ILiveCallBack<T> callBack, final T data, final int errCode, final String errMsg) {
        if (callBack == null) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (errCode == 0) {
                    callBack.onSuccess(data);
                } else {
                    callBack.onError(MODULE, errCode, errMsg);
                }
            }
        });
    }
}
