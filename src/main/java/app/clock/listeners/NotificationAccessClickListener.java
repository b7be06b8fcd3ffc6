/*
 * Handles the music control toggle. When the activity reports the notification listener service
 * running, a tap flips the stored music control flag and its toggle icon; otherwise it opens the
 * system notification listener settings so access can be granted.
 */
package app.clock.listeners;

import android.content.Intent;
import android.view.View;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.ClockCustomizationActivity;

public class NotificationAccessClickListener implements View.OnClickListener {

    public final ClockCustomizationActivity activity;

    public NotificationAccessClickListener(ClockCustomizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isNotiServiceRunning()) {
            if (activity.blockerSettings.getMusicControl()) {
                activity.blockerSettings.setMusicControl(false);
                activity.musicControlButton.setBackgroundResource(R.drawable.toggle_off);
            } else {
                activity.blockerSettings.setMusicControl(true);
                activity.musicControlButton.setBackgroundResource(R.drawable.toggle_on);
            }
        } else {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            activity.startActivity(intent);
            // Records that access was requested; on this path the music control flag itself stays
            // unchanged.
            activity.awaitingNotiPermission = true;
        }
    }
}
