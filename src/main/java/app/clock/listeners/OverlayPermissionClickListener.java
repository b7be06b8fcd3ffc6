/*
 * Dialog button handler that closes the prompt and opens the system page for this app's
 * draw-over-other-apps permission, using a package: URI built from its own package name and
 * request code 0 so MainActivity gets the outcome in onActivityResult.
 */
package app.clock.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.MainActivity;

public class OverlayPermissionClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public OverlayPermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 0);
    }
}
