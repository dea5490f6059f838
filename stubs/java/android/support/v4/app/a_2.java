package android.support.v4.app;

import android.app.Activity;

/**
 * Stands in for the support library's ActivityCompat (obfuscated name a_2).
 */
public class a_2 {

    /** requestPermissions: the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
