package app.jalnetor.settings;

import android.content.SharedPreferences;

import com.warkiz.widget.IndicatorSeekBar;

import seekbar.SeekChangeListener;
import seekbar.SeekParams;

/**
 * Display time is saved only on release; dragging alone changes nothing persisted.
 */
public class TimeSeekListener implements SeekChangeListener {
    public long time;

    public final JalneTorSettingsFragment owner;


    public TimeSeekListener(JalneTorSettingsFragment jalneTorSettingsFragment) {
        this.owner = jalneTorSettingsFragment;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        this.owner.startSelectedEdgeService();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        SharedPreferences.Editor edit = JalneTorPrefs.context.getSharedPreferences("BlockerPrefrences", 0).edit();
        // Example: progress 4 stores 4000, the default time.
        edit.putLong("edgecornerTime", this.time);
        edit.apply();
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // Seek bar value is in seconds, stored as milliseconds
        this.time = seekParams.progress * 1000;
    }
}
