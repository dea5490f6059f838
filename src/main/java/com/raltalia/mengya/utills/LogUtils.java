package com.raltalia.mengya.utills;

import android.util.Log;

/**
 * Debug log under one tag; log, d and debug are the same call.
 */
public class LogUtils {

    private static final String TAG = "mengya";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }
}
