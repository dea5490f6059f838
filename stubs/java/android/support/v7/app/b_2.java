package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stands in for the support library's AlertDialog under its obfuscated name b_2: the platform's AlertDialog.
 * Its builder {@link a_2} keeps the title, message and two buttons and makes the dialog.
 */
public class b_2 extends android.app.AlertDialog {

    protected b_2(Context context) {
        super(context);
    }

    /** The builder, with its setters under their obfuscated names. */
    public static class a_2 {

        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public a_2(Context context) {
            this.context = context;
        }

        /** setTitle. */
        public a_2 a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** setMessage. */
        public a_2 b(CharSequence message) {
            this.message = message;
            return this;
        }

        /** setPositiveButton. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** setNegativeButton. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** create. */
        public b_2 b() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }

        /** show: makes the dialog and shows it. */
        public b_2 c() {
            b_2 dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
