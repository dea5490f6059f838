package android.support.v4.app;

import android.app.Activity;

/**
 * Stands in for the support library's ActivityCompat.
 */
public class ActivityCompat {

    /** The answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
