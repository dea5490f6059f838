package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Replacement for butterknife.internal.DebouncingOnClickListener under its obfuscated name butterknife.a.a_2:
 * it is the real butterknife 8.8.1 listener, whose doClick is named a.
 */
public abstract class a_2 extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    /** doClick */
    public abstract void a(View v);
}
