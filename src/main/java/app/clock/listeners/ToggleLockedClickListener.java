/*
 * Flips the locked setting kept in the activity's BlockerPrefs and sets the matching icon: a
 * locked state becomes unlocked with toggle_off, an unlocked one becomes locked with toggle_on.
 */
package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ToggleLockedClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public ToggleLockedClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each tap reads the stored value first, so repeated taps alternate it: off, on, off.
        if (activity.blockerSettings.isLocked()) {
            activity.lockedButton.setBackgroundResource(R.drawable.toggle_off);
            activity.blockerSettings.setLocked(false);
        } else {
            activity.lockedButton.setBackgroundResource(R.drawable.toggle_on);
            activity.blockerSettings.setLocked(true);
        }
    }
}
