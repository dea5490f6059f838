package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

/**
 * Replacement for the image selector's MultiImageSelector builder: start opens {@link MultiImageSelectorActivity} for a result whose extra
 * {@value MultiImageSelectorActivity#EXTRA_RESULT} lists the chosen path. Single mode without a camera tile is
 * the only one offered, as the app asks for no other.
 */
public final class MultiImageSelector {

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector single() {
        return this;
    }

    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class), requestCode);
    }
}
