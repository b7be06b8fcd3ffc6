/*
 * View click handler that dismisses the AlertDialog given at construction, so a plain button
 * inside a custom dialog layout can close that dialog.
 */
package app.clock.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.MainActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissClickListener(MainActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
