/*
 * Flips the battery mode setting kept in the activity's BlockerPrefs and sets the matching icon:
 * an enabled mode becomes disabled with toggle_off, a disabled one becomes enabled with toggle_on.
 */
package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ToggleBatteryModeClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public ToggleBatteryModeClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The stored value is read on every tap, so the icon follows the setting instead of a
        // local flag.
        if (activity.blockerSettings.isBatteryMode()) {
            activity.batteryModButton.setBackgroundResource(R.drawable.toggle_off);
            activity.blockerSettings.setBatteryMode(false);
        } else {
            activity.batteryModButton.setBackgroundResource(R.drawable.toggle_on);
            activity.blockerSettings.setBatteryMode(true);
        }
    }
}
