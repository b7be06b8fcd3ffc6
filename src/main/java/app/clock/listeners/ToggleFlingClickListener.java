/*
 * Handles clicks on the fling toggle of the clock customization screen. Each click reads the
 * activity's blockerSettings, flips the stored fling flag and updates the activity's flingButton
 * drawable to agree with it. The listener holds only the activity, which owns settings and button.
 */
package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ToggleFlingClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public ToggleFlingClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips the fling setting and sets the fling button to toggle_on or toggle_off to match
     * the new value.
     */
    @Override
    public void onClick(View view) {
        // The branch follows the stored value rather than the drawable, so after each click button
        // and setting agree again.
        if (activity.blockerSettings.getFlingEnabled()) {
            activity.flingButton.setBackgroundResource(R.drawable.toggle_off);
            activity.blockerSettings.setFlingEnabled(false);
        } else {
            activity.flingButton.setBackgroundResource(R.drawable.toggle_on);
            activity.blockerSettings.setFlingEnabled(true);
        }
    }
}
