/*
 * Describes the normal build. The motion SDK setup always returns false, and every filter factory
 * here returns null, so callers must be ready to run without motion, eye-scale or face-slim
 * filters. BUILDTYPE and BUILD_VERSION both name that same normal build.
 */
package com.tencent.liteav.builds;

import android.content.Context;

import com.tencent.liteav.beauty.filter.ImageFilter;

public class TXCBuildsUtil {
    //build function types.
    public static final int BUILD_NORMAL = 0;
    public static final int BUILD_PITU  = 1;
    //Current build type.
    public static final String BUILD_VERSION = "NORMAL";
    public static final int BUILDTYPE = BUILD_NORMAL;
    public static volatile boolean _PituInit = false;

    public static boolean initMotionSdk(Context context) {
        return false;
    }

    public static ImageFilter createMotionFilter(Context context) {
        return null;
    }

    public static ImageFilter createEyeScaleFilter() {
        return null;
    }

    public static ImageFilter createFaceSlimFilter() {
        return null;
    }
}
