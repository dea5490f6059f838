package com.raltalia.mengya.utills;

import android.content.Context;

/**
 * Holds the application context for classes that have none of their own (toasts, preferences, TokenCache).
 * The application calls init once when it starts.
 */
public class AppContextUtils {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
