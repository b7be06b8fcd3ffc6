/*
 * Handles clicks on the double-tap toggle of the clock customization screen. Each click reads the
 * activity's blockerSettings, flips the stored double-tap flag and sets the activity's
 * doubleTapButton drawable to match it. The listener keeps only the activity, which owns both the
 * settings and the button.
 */
package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ToggleDoubleTapClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public ToggleDoubleTapClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips the double-tap setting and sets the double-tap button to toggle_on or toggle_off to
     * match the new value.
     */
    @Override
    public void onClick(View view) {
        // The stored value decides the branch, not the button's look, so a drawable out of step
        // with the setting is corrected by the next click.
        if (activity.blockerSettings.getDoubleTapEnabled()) {
            activity.doubleTapButton.setBackgroundResource(R.drawable.toggle_off);
            activity.blockerSettings.setDoubleTapEnabled(false);
        } else {
            activity.doubleTapButton.setBackgroundResource(R.drawable.toggle_on);
            activity.blockerSettings.setDoubleTapEnabled(true);
        }
    }
}
