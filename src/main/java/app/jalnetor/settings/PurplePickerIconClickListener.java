/*
 * Opens the purple color picker of the owning JalneTorSettingsFragment whenever the attached view
 * is clicked, by calling owner.showPurpleColorPicker. Which view was clicked makes no difference.
 */
package app.jalnetor.settings;

import android.view.View;

    /**
     * Does the same as PurplePickerClickListener: opens the purple color dialog.
     */
    public class PurplePickerIconClickListener implements View.OnClickListener {
        public final JalneTorSettingsFragment owner;
        public final View view;

        public PurplePickerIconClickListener(JalneTorSettingsFragment owner, View view) {
            this.owner = owner;
            this.view = view;
        }

        @Override
        public void onClick(View view) {
            owner.showPurpleColorPicker();
        }
    }
