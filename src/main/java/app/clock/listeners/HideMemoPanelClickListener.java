/*
 * Handles a click by hiding NoteWritingActivity's chargOptSection, setting chargOptButton to the
 * ic_down drawable and clearing chargOptExpanded; SaveNoteClickListener ends with these same three
 * steps.
 */
package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.NoteWritingActivity;

public class HideMemoPanelClickListener implements View.OnClickListener {

    public final NoteWritingActivity activity;

    public HideMemoPanelClickListener(NoteWritingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Collapse the panel and reset its toggle
        activity.chargOptSection.setVisibility(View.GONE);
        activity.chargOptButton.setBackgroundResource(R.drawable.ic_down);
        activity.chargOptExpanded = false;
    }
}
