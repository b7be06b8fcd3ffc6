/*
 * Reacts to the fragment's enableSwitch and stores the choice through
 * prefs.setNotificationEnabled. Checking it tints the switch with the primary color and focuses
 * it. If the preference was still false, it also shows a sample preview with the launcher icon, a
 * white background and the font color, then saves true. Unchecking saves false and restores the
 * inactive track color and a white thumb.
 */
package app.jalnetor.settings;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import com.kb.always.on.amoled.display.edge.free.R;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettingsFragment fragment;

    public NotificationSwitchListener(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Enable notifications
            try {
                this.fragment.enableSwitch.setBackColor(ColorStateList.valueOf(this.fragment.getResources().getColor(R.color.colorPrimary)));

                this.fragment.enableSwitch.requestFocus();

                // The pref is read before it is set, so restoring an already-enabled state, as
                // onCreateView does, shows no preview; only a change from off to on does.
                if (!this.fragment.prefs.isNotificationEnabled()) {
                    Drawable icon = this.fragment.getActivity().getResources().getDrawable(R.mipmap.ic_launcher);
                    String label = "Your app tittle";
                    int colorBg = this.fragment.getActivity().getResources().getColor(R.color.white);
                    int colorText = this.fragment.getActivity().getResources().getColor(R.color.font);

                    this.fragment.showPopup(icon, label, colorBg, colorText);
                }

                this.fragment.prefs.setNotificationEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Disable notifications
            this.fragment.prefs.setNotificationEnabled(false);

            this.fragment.enableSwitch.setBackColor(ColorStateList.valueOf(this.fragment.getResources().getColor(R.color.indicator_2)));

            this.fragment.enableSwitch.setThumbColor(ColorStateList.valueOf(this.fragment.getResources().getColor(R.color.white)));
        }
    }
}
