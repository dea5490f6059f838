/*
 * Shows short toasts through the app context.
 */
package com.raltalia.mengya.utills;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the main thread; show, showToast and showMessage are the same call.
 */
public class ToastUtils {

    public static void show(String msg) {
        // Empty text, or an app context that is not yet set, shows nothing.
        if (TextUtils.isEmpty(msg) || AppContextUtils.getAppContext() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextUtils.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // A call from another thread is posted to the main looper and calls show again, which
            // then takes the first branch.
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
        }
    }

    public static void show(int resId) {
        // Resolves the resource id to text and goes through the same path.
        show(AppContextUtils.getAppContext().getString(resId));
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showMessage(String msg) {
        show(msg);
    }
}
