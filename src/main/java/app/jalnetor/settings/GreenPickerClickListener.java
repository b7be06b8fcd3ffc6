/*
 * Click handler on the second color circle and icon. It ignores the clicked view and opens the
 * owner fragment's second-color picker.
 */
package app.jalnetor.settings;

import android.view.View;

    public class GreenPickerClickListener implements View.OnClickListener {
        public final JalneTorSettingsFragment owner;
        public final View view;

        public GreenPickerClickListener(JalneTorSettingsFragment owner, View view) {
            this.owner = owner;
            this.view = view;
        }

        @Override
        public void onClick(View view) {
            owner.showGreenColorPicker();
        }
    }
