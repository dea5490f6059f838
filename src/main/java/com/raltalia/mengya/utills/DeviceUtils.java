package com.raltalia.mengya.utills;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * True on tablets: a large or extra-large screen.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
