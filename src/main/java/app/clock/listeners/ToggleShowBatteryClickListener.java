/*
 * Handles clicks on the show-battery toggle of the clock customization screen. The listener keeps
 * only the activity, through which it reaches both blockerSettings and batteryButton. Each click
 * therefore changes the stored battery-shown flag and the button's drawable together, with nothing
 * else shared between clicks.
 */
package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ToggleShowBatteryClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public ToggleShowBatteryClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads isBatteryShown, writes the opposite through setBatteryShown, and sets the battery button
     * drawable to match.
     */
    @Override
    public void onClick(View view) {
        // The stored value decides the branch, not the button's look, so a drawable out of step
        // with the setting is corrected by the next click.
        if (activity.blockerSettings.isBatteryShown()) {
            activity.batteryButton.setBackgroundResource(R.drawable.toggle_off);
            activity.blockerSettings.setBatteryShown(false);
        } else {
            activity.batteryButton.setBackgroundResource(R.drawable.toggle_on);
            activity.blockerSettings.setBatteryShown(true);
        }
    }
}
