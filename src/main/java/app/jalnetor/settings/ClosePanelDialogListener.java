/*
 * Dialog button listener for the settings fragment whose click runs no code, so pressing the
 * button has only the dialog's own default effect.
 */
package app.jalnetor.settings;

import android.content.DialogInterface;

public class ClosePanelDialogListener implements DialogInterface.OnClickListener {
    public ClosePanelDialogListener(JalneTorSettingsFragment jalneTorSettingsFragment) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
