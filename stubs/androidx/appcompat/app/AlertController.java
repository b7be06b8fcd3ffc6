// Stand-in for AppCompat's AlertController (appcompat, not served here): only its AlertParams.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** What the builder puts into the dialog. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
    }
}
