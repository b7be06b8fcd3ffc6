/*
 * Click listener that, on any click, shows a short toast in the host fragment's activity asking
 * the user to enable the edge light feature first.
 */
package app.jalnetor.settings;

import android.view.View;
import android.widget.Toast;

public class JalneTorDisabledClickListener implements View.OnClickListener {
    public final JalneTorSettingsFragment host;

    public JalneTorDisabledClickListener(JalneTorSettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(host.getActivity(), "Enable edge light feature first", Toast.LENGTH_SHORT).show();
    }
}
