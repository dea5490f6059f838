package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stands in for the support library's AlertDialog under its real name; it is the obfuscated {@link b_2}, and its
 * Builder is b_2's builder with the setters also under their real names.
 */
public class AlertDialog extends b_2 {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends b_2.a_2 {

        public Builder(Context context) {
            super(context);
        }

        public Builder setTitle(CharSequence title) {
            a(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            b(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            b(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a(text, listener);
            return this;
        }

        public AlertDialog create() {
            return (AlertDialog) b();
        }
    }
}
