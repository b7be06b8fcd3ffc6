/*
 * Reacts to the fragment's edgeSwitch. Checking it tints the switch with the primary color, gives
 * it focus and saves true through setJalneTorWithout. Unchecking saves false and restores the
 * inactive track color and a white thumb.
 */
package app.jalnetor.settings;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import com.kb.always.on.amoled.display.edge.free.R;

public class JalneTorWithoutSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettingsFragment fragment;

    public JalneTorWithoutSwitchListener(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.edgeSwitch.setBackColor(ColorStateList.valueOf(this.fragment.getResources().getColor(R.color.colorPrimary)));
            this.fragment.edgeSwitch.requestFocus();

            // Only the save on check is guarded; if it throws, the error is printed and the color
            // and focus already applied stay.
            try {
                this.fragment.prefs.setJalneTorWithout(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.fragment.prefs.setJalneTorWithout(false);

            this.fragment.edgeSwitch.setBackColor(ColorStateList.valueOf(this.fragment.getResources().getColor(R.color.indicator_2)));

            this.fragment.edgeSwitch.setThumbColor(ColorStateList.valueOf(this.fragment.getResources().getColor(R.color.white)));
        }
    }
}
