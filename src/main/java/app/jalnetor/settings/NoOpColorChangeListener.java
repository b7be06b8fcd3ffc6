/*
 * Color listener whose callback does nothing; its constructor ignores the host argument.
 */
package app.jalnetor.settings;

import com.flask.colorpicker.OnColorSelectedListener;

public class NoOpColorChangeListener implements OnColorSelectedListener {
    public NoOpColorChangeListener(JalneTorSettingsFragment host) {}

    @Override
    public void onColorSelected(int color) {}
}
