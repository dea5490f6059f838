package com.tencent.ilivesdk.core;

import android.util.Log;

/** Stand-in for the iLive SDK's log switch: the stand-in logs its calls unless the level is OFF. */
public class ILiveLog {
    public enum TILVBLogLevel { OFF, ERROR, WARN, INFO, DEBUG }

    private static volatile TILVBLogLevel level = TILVBLogLevel.DEBUG;

    public static void setLogLevel(TILVBLogLevel logLevel) {
        level = logLevel;
    }

    public static void d(String tag, String msg) {
        if (level == TILVBLogLevel.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
