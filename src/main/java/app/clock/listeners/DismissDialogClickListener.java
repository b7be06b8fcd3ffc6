/*
 * Dialog button handler for the watch list screen that cancels the dialog reporting the click,
 * which also dismisses it.
 */
package app.clock.listeners;

import android.content.DialogInterface;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbAllWatchesActivity;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public DismissDialogClickListener(KbAllWatchesActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
