package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Replacement for butterknife.internal.Utils under its obfuscated name butterknife.a.b_2 (as generated
 * bindings call it): the view lookups hand on to the real butterknife 8.8.1 Utils.
 */
public final class b_2 {

    private b_2() {
    }

    /** findRequiredView */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType */
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
