/*
 * Collapses the option panel on the customization screen without saving: the layout is hidden, the
 * toggle button shows ic_down, and chargeExpanded is cleared so the flag matches the hidden panel.
 */
package app.clock.listeners;

import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class HidePanelClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public HidePanelClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chargeOptionLayout.setVisibility(View.GONE);
        activity.chargeOptionButton.setBackgroundResource(R.drawable.ic_down);
        activity.chargeExpanded = false;
    }
}
