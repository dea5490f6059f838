package com.tencent.rtmp;

import android.util.Log;

/**
 * Stand-in for the log of Tencent's player/recorder SDK: hands each line to android.util.Log.
 */
public final class TXLog {
    private TXLog() {
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
