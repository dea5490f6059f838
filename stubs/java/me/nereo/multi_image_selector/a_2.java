package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

/**
 * Replacement for the image selector's MultiImageSelector builder under its obfuscated name
 * me.nereo.multi_image_selector.a_2: a() create, b() single, c() multi (the default), a(boolean) showCamera,
 * a(Activity, int) start, which opens {@link MultiImageSelectorActivity} for a result whose extra
 * {@value MultiImageSelectorActivity#EXTRA_RESULT} lists the chosen paths.
 */
public final class a_2 {

    private boolean single;
    private boolean showCamera = true;
    private int count = 9;

    private a_2() {
    }

    /** create */
    public static a_2 a() {
        return new a_2();
    }

    /** single */
    public a_2 b() {
        single = true;
        return this;
    }

    /** multi */
    public a_2 c() {
        single = false;
        return this;
    }

    /** showCamera */
    public a_2 a(boolean show) {
        showCamera = show;
        return this;
    }

    /** start */
    public void a(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
                single ? MultiImageSelectorActivity.MODE_SINGLE : MultiImageSelectorActivity.MODE_MULTI);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
