package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Stands in for the support library's SwitchCompat: a CompoundButton that a tap turns on or off, drawn with the
 * button drawable its layout gives it.
 */
public class SwitchCompat extends CompoundButton {

    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
