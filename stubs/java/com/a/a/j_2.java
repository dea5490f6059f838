package com.a.a;

import android.content.Context;

/**
 * Replacement for Glide 3's RequestManager under its obfuscated name com.a.a.j_2: a(url) is load.
 */
public final class j_2 {

    private final Context context;

    j_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** load */
    public c_2 a(String url) {
        return new c_2(context, url);
    }
}
