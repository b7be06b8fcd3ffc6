/*
 * Dialog button handler that cancels whichever dialog reports the click; cancelling also dismisses
 * the dialog and runs any cancel listener set on it.
 */
package app.clock.listeners;

import android.content.DialogInterface;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.MainActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public CancelDialogClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
