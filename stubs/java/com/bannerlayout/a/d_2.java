package com.bannerlayout.a;

import android.view.View;

/**
 * Replacement for BannerLayout's OnBannerClickListener under its obfuscated name com.bannerlayout.a.d_2:
 * a is onBannerClick, given the banner's image view, the position and the model at that position.
 */
public interface d_2 {
    void a(View view, int position, Object data);
}
