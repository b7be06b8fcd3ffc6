/*
 * Applies the gradient switch to the edge display. Each toggle stores the choice in JalneTorPrefs,
 * restarts RoundeEdgeService, shows or hides the color_rel_4 row and recolors the switch.
 */
package app.jalnetor.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

public class GradientSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final JalneTorSettingsFragment owner;
    public final View view;

    public GradientSwitchListener(JalneTorSettingsFragment jalneTorSettingsFragment, View view) {
        this.owner = jalneTorSettingsFragment;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // On: primary track color and the color_rel_4 row visible. The return keeps the off branch
        // below from also running.
        if (isChecked) {
            this.owner.gradientSwitch.setBackColor(ColorStateList.valueOf(this.owner.getResources().getColor(R.color.colorPrimary)));
            this.owner.preferences.setGradientEnabled(true);
            // Stopping before starting makes the service start fresh. A startService call on a
            // running service only delivers a new start command to the existing instance.
            if (this.owner.isServiceRunning(RoundeEdgeService.class)) {
                this.owner.getContext().stopService(new Intent(this.owner.getContext(), RoundeEdgeService.class));
            }
            this.owner.getContext().startService(new Intent(this.owner.getContext(), RoundeEdgeService.class));
            this.view.findViewById(R.id.color_rel_4).setVisibility(View.VISIBLE);
            return;
        }
        // Off branch: the service is restarted the same way, so it starts with the gradient
        // disabled.
        this.owner.preferences.setGradientEnabled(false);
        if (this.owner.isServiceRunning(RoundeEdgeService.class)) {
            this.owner.getContext().stopService(new Intent(this.owner.getContext(), RoundeEdgeService.class));
        }
        this.owner.getContext().startService(new Intent(this.owner.getContext(), RoundeEdgeService.class));
        this.view.findViewById(R.id.color_rel_4).setVisibility(View.GONE);
        // Off also sets the thumb to white, which the on branch leaves unchanged.
        this.owner.gradientSwitch.setBackColor(ColorStateList.valueOf(this.owner.getResources().getColor(R.color.circleIndicator)));
        this.owner.gradientSwitch.setThumbColor(ColorStateList.valueOf(this.owner.getResources().getColor(R.color.white)));
    }
}
