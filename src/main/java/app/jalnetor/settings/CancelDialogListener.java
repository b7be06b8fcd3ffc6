/*
 * Dialog button listener whose click runs no code, so pressing the button has only the dialog's
 * own default effect.
 */
package app.jalnetor.settings;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(AppListAdapter appListAdapter) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
