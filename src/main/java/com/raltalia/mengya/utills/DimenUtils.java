package com.raltalia.mengya.utills;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp 与 px 转换, by the screen's density
 */
public class DimenUtils {

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * dp2px rounded to whole pixels, for widths.
     */
    public static int dp2pxWidth(float dp) {
        return Math.round(dp2px(dp));
    }
}
