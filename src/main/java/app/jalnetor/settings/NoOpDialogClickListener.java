/*
 * Dialog button listener that does nothing on click; the host argument is ignored.
 */
package app.jalnetor.settings;

import android.content.DialogInterface;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(JalneTorSettingsFragment host) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
