package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ToggleQuinaryClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public ToggleQuinaryClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads isOrganEnabled, writes the opposite through setOrganId, and sets the battery button
     * drawable to match.
     */
    @Override
    public void onClick(View view) {
        if (activity.blockerSettings.isOrganEnabled()) {
            activity.batteryButton.setBackgroundResource(R.drawable.toggle_off);
            activity.blockerSettings.setOrganId(false);
        } else {
            activity.batteryButton.setBackgroundResource(R.drawable.toggle_on);
            activity.blockerSettings.setOrganId(true);
        }
    }
}
