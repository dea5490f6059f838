package com.bannerlayout.a;

import android.view.View;

/**
 * Replacement for BannerLayout's OnBannerClickListener (in the package com.bannerlayout.a):
 * onBannerClick is given the banner's image view, the position and the model at that position.
 */
public interface OnBannerClickListener {
    void onBannerClick(View view, int position, Object data);
}
