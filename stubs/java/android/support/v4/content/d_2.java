package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

/**
 * Stands in for the support library's ContextCompat under its obfuscated name d_2, handing on to the platform's
 * Context.
 */
public class d_2 {

    /** getDrawable. */
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }

    /** checkSelfPermission. */
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
