/*
 * Saves the option picked on the customization screen: the activity's displayMode is written under
 * "charg_optios" in the BlockerPrefrences preferences, then the option panel is collapsed with the
 * same three steps as HidePanelClickListener.
 */
package app.clock.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.blocker.BlockerPrefs;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

import java.util.Objects;

public class SaveChargeOptionClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public SaveChargeOptionClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BlockerPrefs settings = activity.blockerSettings;
        int mode = activity.displayMode;
        Objects.requireNonNull(settings);
        // Rebinds the shared BlockerPrefs.prefs field before editing. apply writes
        // asynchronously.
        SharedPreferences.Editor editor = (BlockerPrefs.prefs =
                BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).edit();
        // Holds 1, 2 or 3 after one of the option listeners ran; otherwise whatever displayMode
        // already held is saved.
        editor.putInt("charg_optios", mode);
        editor.apply();
        // The panel collapses right after apply, without waiting for the disk write to finish.
        activity.chargeOptionLayout.setVisibility(View.GONE);
        activity.chargeOptionButton.setBackgroundResource(R.drawable.ic_down);
        activity.chargeExpanded = false;
    }
}
