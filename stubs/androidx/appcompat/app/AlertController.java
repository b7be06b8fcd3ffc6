// Stand-in for AppCompat's AlertController (appcompat, not served here): only its AlertParams, b_2.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** AlertParams: what the builder puts into the dialog. */
    public static class b_2 {
        /** title */
        public CharSequence d;
        /** message */
        public CharSequence f;
        /** positive button text and listener */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** negative button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** cancelable */
        public boolean k = true;
    }
}
