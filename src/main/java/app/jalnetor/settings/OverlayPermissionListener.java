/*
 * When checked, colors enableSwitch's track and opens the system settings screen where this
 * package can be granted the draw-over-other-apps permission; unchecking only recolors the track
 * and thumb.
 */
package app.jalnetor.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.widget.CompoundButton;

import com.kb.always.on.amoled.display.edge.free.R;

public class OverlayPermissionListener implements CompoundButton.OnCheckedChangeListener {

    public final JalneTorSettingsFragment fragment;

    public OverlayPermissionListener(JalneTorSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.enableSwitch.setBackColor(ColorStateList.valueOf(fragment.getResources().getColor(R.color.colorPrimary)));
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + fragment.getContext().getPackageName()));
            // Request code 1001 is passed back to the fragment's onActivityResult when the
            // settings screen closes, marking the result as coming from this request.
            fragment.startActivityForResult(intent, 1001);
        } else {
            fragment.enableSwitch.setBackColor(ColorStateList.valueOf(fragment.getResources().getColor(R.color.circleIndicator)));
            fragment.enableSwitch.setThumbColor(ColorStateList.valueOf(fragment.getResources().getColor(R.color.white)));
        }
    }
}
