/*
 * Saves the EditText's text as the memo through the NoteWritingActivity's prefsHelper, then shows
 * the saved memo in memosText and collapses the options panel. An empty input is stored as an
 * empty string, so a save always overwrites the previous memo.
 */
package app.clock.listeners;

import android.view.View;
import android.widget.EditText;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.NoteWritingActivity;

public class SaveNoteClickListener implements View.OnClickListener {

    public final NoteWritingActivity activity;
    public final EditText input;

    public SaveNoteClickListener(NoteWritingActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // Both branches end up storing the same string. The empty case writes "" directly instead
        // of converting the input.
        if (input.getText().length() == 0) {
            activity.prefsHelper.setMemoText("");
        } else {
            activity.prefsHelper.setMemoText(input.getText().toString());
        }

        // The shown text is read back from prefsHelper, not from the input. The panel then
        // collapses exactly as HideMemoPanelClickListener does.
        activity.memosText.setText(activity.prefsHelper.getMemoText());
        activity.chargOptSection.setVisibility(View.GONE);
        activity.chargOptButton.setBackgroundResource(R.drawable.ic_down);
        activity.chargOptExpanded = false;
    }
}
