/*
 * Dialog button handler tied to one clock index: any button press stores that index as the clock
 * type in the watch list activity's settings and then finishes the activity.
 */
package app.clock.listeners;

import android.content.DialogInterface;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbAllWatchesActivity;

public class WatchSelectClickListener implements DialogInterface.OnClickListener {

    public final KbAllWatchesActivity activity;
    public final int index;

    public WatchSelectClickListener(KbAllWatchesActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.settings.setClockType(index);
        activity.finish();
    }
}
