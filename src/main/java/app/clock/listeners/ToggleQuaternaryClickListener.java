package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ToggleQuaternaryClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public ToggleQuaternaryClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    /**
     * Flips the DuhurTime setting and sets the filling button to toggle_on or toggle_off to match
     * the new value.
     */
    @Override
    public void onClick(View view) {
        if (activity.blockerSettings.getDuhurTime()) {
            activity.fillingButton.setBackgroundResource(R.drawable.toggle_off);
            activity.blockerSettings.setDuhurTime(false);
        } else {
            activity.fillingButton.setBackgroundResource(R.drawable.toggle_on);
            activity.blockerSettings.setDuhurTime(true);
        }
    }
}
