/*
 * Color listener with an empty callback; the host passed in is discarded.
 */
package app.jalnetor.settings;

import com.flask.colorpicker.OnColorSelectedListener;

public class NoOpColorTickListener implements OnColorSelectedListener {
    public NoOpColorTickListener(JalneTorSettingsFragment host) {}

    @Override
    public void onColorSelected(int color) {}
}
