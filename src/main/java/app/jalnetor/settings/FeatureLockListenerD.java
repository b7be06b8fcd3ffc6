/*
 * Ignores the clicked view and shows a short toast, through the stored fragment's context, asking
 * that the edge light feature be enabled first.
 */
package app.jalnetor.settings;

import android.view.View;
import android.widget.Toast;

public class FeatureLockListenerD implements View.OnClickListener {

    public final JalneTorSettingsFragment fragment;

    public FeatureLockListenerD(JalneTorSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(fragment.getContext(), "Enable edge light feature first", Toast.LENGTH_SHORT).show();
    }
}
