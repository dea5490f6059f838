package com.a.a;

import android.content.Context;

/**
 * Replacement for the Glide 3 image loader under its obfuscated name com.a.a.g_2: a(Context) is Glide.with,
 * giving a {@link j_2} request manager whose a(url) starts a {@link c_2} request.
 */
public final class g_2 {

    private g_2() {
    }

    /** with */
    public static j_2 a(Context context) {
        return new j_2(context);
    }
}
