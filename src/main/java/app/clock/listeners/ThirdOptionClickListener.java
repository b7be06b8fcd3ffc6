/*
 * Marks the third of three options as chosen: it sets the customization activity's displayMode to
 * 3 and restyles the three buttons and labels so only the third looks selected. Nothing is stored
 * here; SaveChargeOptionClickListener later reads displayMode and writes it to preferences.
 */
package app.clock.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class ThirdOptionClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    public ThirdOptionClickListener(ClockCustomizationActivity activity, Button firstButton, Button secondButton, Button thirdButton, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    public void onClick(View view) {
        // Whichever option listener ran last decides displayMode, so tapping third and then first
        // leaves 1.
        activity.displayMode = 3;
        firstButton.setBackgroundResource(R.drawable.btncb_off);
        secondButton.setBackgroundResource(R.drawable.btncb_off);
        thirdButton.setBackgroundResource(R.drawable.btncb_on);
        // The selected label takes linecolor and the other two txtblack, matching the btncb_on and
        // btncb_off backgrounds set above.
        firstLabel.setTextColor(activity.getResources().getColor(R.color.txtblack));
        secondLabel.setTextColor(activity.getResources().getColor(R.color.txtblack));
        thirdLabel.setTextColor(activity.getResources().getColor(R.color.linecolor));
    }
}
