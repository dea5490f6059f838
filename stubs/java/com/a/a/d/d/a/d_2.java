package com.a.a.d.d.a;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Replacement for Glide 3's BitmapTransformation under its obfuscated name com.a.a.d.d.a.d_2: a subclass turns
 * the decoded bitmap into the one shown (a is transform).
 */
public abstract class d_2 {

    protected final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    /** transform: returns the bitmap to show in place of toTransform. */
    public abstract Bitmap a(Bitmap toTransform, int outWidth, int outHeight);
}
