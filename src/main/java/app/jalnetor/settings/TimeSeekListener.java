package app.jalnetor.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.warkiz.widget.IndicatorSeekBar;

import seekbar.SeekChangeListener;
import seekbar.SeekParams;

/**
 * Display time is saved only on release, and the edge service then restarts with it; dragging
 * alone changes nothing persisted.
 */
public class TimeSeekListener implements SeekChangeListener {
    public long time;

    public final JalneTorSettingsFragment owner;


    public TimeSeekListener(JalneTorSettingsFragment jalneTorSettingsFragment) {
        this.owner = jalneTorSettingsFragment;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Seeded with the stored value, so a release without moving keeps it.
        this.time = this.owner.preferences.getCornerTime();
        this.owner.startSelectedEdgeService();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        SharedPreferences.Editor edit = JalneTorPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        // Example: progress 4 stores 4000, the default time.
        edit.putLong("edgecornerTime", this.time);
        edit.apply();
        // Restarted after the save, so the running edge shows the new time.
        this.owner.startSelectedEdgeService();
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // Seek bar value is in seconds, stored as milliseconds
        this.time = seekParams.progress * 1000;
    }
}
