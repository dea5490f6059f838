package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

/**
 * Replacement for the image selector's MultiImageSelector builder under its obfuscated name
 * me.nereo.multi_image_selector.a_2: a() create, b() single, a(boolean) showCamera, a(Activity, int) start, which
 * opens {@link MultiImageSelectorActivity} for a result whose extra
 * {@value MultiImageSelectorActivity#EXTRA_RESULT} lists the chosen path. Single mode without a camera tile is
 * the only one offered, as the app asks for no other.
 */
public final class a_2 {

    private a_2() {
    }

    /** create */
    public static a_2 a() {
        return new a_2();
    }

    /** single */
    public a_2 b() {
        return this;
    }

    /** showCamera */
    public a_2 a(boolean show) {
        return this;
    }

    /** start */
    public void a(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class), requestCode);
    }
}
