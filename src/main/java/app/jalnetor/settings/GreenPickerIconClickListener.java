/*
 * Forwards a click on its view to the owning settings fragment, which opens the green color picker
 * through showGreenColorPicker.
 */
package app.jalnetor.settings;

import android.view.View;

public class GreenPickerIconClickListener implements View.OnClickListener {
    public final JalneTorSettingsFragment owner;
    public final View view;

    public GreenPickerIconClickListener(JalneTorSettingsFragment jalneTorSettingsFragment, View view) {
        this.owner = jalneTorSettingsFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.showGreenColorPicker();
    }
}
