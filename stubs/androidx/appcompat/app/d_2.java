// Stand-in for the compatibility library's alert dialog and its builder, over the framework
// AlertDialog; only the builder calls that the app makes.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class d_2 extends AlertDialog {

    d_2(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 {
        private final d_2 dialog;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            dialog = new d_2(context, theme);
        }

        /** Sets the message. */
        public a_2 a(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public a_2 a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** Sets the positive button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** Sets the negative button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public d_2 a() {
            return dialog;
        }
    }
}
