/*
 * Click handler on the first color circle and icon. It ignores the clicked view and opens the
 * owner fragment's first-color picker, which also restarts the galaxy preview.
 */
package app.jalnetor.settings;

import android.view.View;

    public class PurplePickerClickListener implements View.OnClickListener {
        public final JalneTorSettingsFragment owner;
        public final View view;

        public PurplePickerClickListener(JalneTorSettingsFragment owner, View view) {
            this.owner = owner;
            this.view = view;
        }

        @Override
        public void onClick(View view) {
            owner.showPurpleColorPicker();
        }
    }
