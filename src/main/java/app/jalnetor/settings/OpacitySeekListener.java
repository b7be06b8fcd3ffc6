/*
 * Drives the edge opacity seek bar. Touching the bar starts the selected edge service, and each
 * move posts the new value on the EventBus so subscribers can show it live. The value is saved
 * only on release.
 */
package app.jalnetor.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.warkiz.widget.IndicatorSeekBar;

import org.greenrobot.eventbus.EventBus;
import seekbar.SeekChangeListener;
import seekbar.SeekParams;

public class OpacitySeekListener implements SeekChangeListener {
    public float opacity;
    public final JalneTorSettingsFragment owner;

    public OpacitySeekListener(JalneTorSettingsFragment jalneTorSettingsFragment) {
        this.owner = jalneTorSettingsFragment;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Seeded with the stored value, so a release without moving keeps it.
        this.opacity = this.owner.preferences.getCornerOpacity();
        // Started at touch, so the edge is showing while the user drags.
        this.owner.startSelectedEdgeService();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Uses JalneTorPrefs' static context, so a JalneTorPrefs must have been built first. The
        // key matches getCornerOpacity.
        SharedPreferences.Editor edit = JalneTorPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putFloat("edgecornerOpacity", this.opacity);
        edit.apply();
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        Log.i("12321311", "   ddddddd  " + seekParams.progress);
        EdgeSettingsHolder edgeSettingsHolder = new EdgeSettingsHolder();
        edgeSettingsHolder.colorValue = seekParams.progress;
        EventBus.getDefault().post(edgeSettingsHolder);
        // The raw progress is both posted and kept for saving, with no scaling.
        this.opacity = seekParams.progress;
    }
}
