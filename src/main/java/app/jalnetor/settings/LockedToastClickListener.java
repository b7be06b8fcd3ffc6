/*
 * Answers every click with a short toast asking the user to enable edge lighting first.
 */
package app.jalnetor.settings;

import android.view.View;
import android.widget.Toast;

public class LockedToastClickListener implements View.OnClickListener {
    public final JalneTorSettingsFragment owner;

    public LockedToastClickListener(JalneTorSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(owner.getContext(), "Enable edge lightning first", Toast.LENGTH_SHORT).show();
    }
}
