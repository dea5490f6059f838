/*
 * Declares static JNI entry points for image filters, each taking a QImage plus tuning values;
 * none has a Java body, so its native library must be loaded before any call.
 */
package com.garbelix.opencv;

import android.graphics.Bitmap;

import com.tencent.filter.QImage;

public class OpencvAlgorithm {

    public static native void nativeDehazeProcess(QImage qImage, float lambda);
    public static native int nativeGlowFilterGlow(QImage qImage, int kernel_size, int gray_thr, float power);
    public static native int nativeGlowFilterDropShadow(QImage qImage,int sd_power, int ox, int oy, float power);
    public static native int nativeGlowFilterPolyFit(QImage qImage, Bitmap mask_bitmap, int gray_thr, float power);
    public static native void nativeDetailEnhanceFilter(QImage qImage, float power);
}
