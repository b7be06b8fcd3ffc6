/*
 * Handles clicks on the single-tap toggle of the clock customization screen. Each click reads the
 * activity's blockerSettings, flips the stored single-tap flag and sets the activity's
 * singleTapButton drawable to match. The listener holds only the activity, which owns both the
 * settings and the button.
 */
package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ToggleSingleTapClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public ToggleSingleTapClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips the single-tap setting and sets the single-tap button to toggle_on or toggle_off to match
     * the new value.
     */
    @Override
    public void onClick(View view) {
        // The stored value decides the branch, not the button's look, so a drawable out of step
        // with the setting is corrected by the next click.
        if (activity.blockerSettings.isSingleTapEnabled()) {
            activity.singleTapButton.setBackgroundResource(R.drawable.toggle_off);
            activity.blockerSettings.setSingleTapEnabled(false);
        } else {
            activity.singleTapButton.setBackgroundResource(R.drawable.toggle_on);
            activity.blockerSettings.setSingleTapEnabled(true);
        }
    }
}
