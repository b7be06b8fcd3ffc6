/*
 * Drives the edge width seek bar. Dragging only records the progress. On release the width is
 * clamped into a fixed range, saved as an int and the selected edge service is started so it draws
 * with the saved width.
 */
package app.jalnetor.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.warkiz.widget.IndicatorSeekBar;

import seekbar.SeekChangeListener;
import seekbar.SeekParams;

public class WidthSeekListener implements SeekChangeListener {
    /**
     * Seeded with the stored width on touch, so a release without seeking keeps it.
     */
    public int width;
    public final JalneTorSettingsFragment owner;

    public WidthSeekListener(JalneTorSettingsFragment jalneTorSettingsFragment) {
        this.owner = jalneTorSettingsFragment;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        this.width = this.owner.preferences.getCornerWidth();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        Log.d("onStopTrackingTouch", "onStopTrackingTouch: " + this.width);
        // Examples: 75 becomes 63, 30 becomes 40, 50 stays 50. Values from 38 to 70 are kept as
        // they are.
        int i = this.width;
        // Clamp the width into the supported range
        if (i > 70) {
            this.width = 63;
        } else if (i < 38) {
            this.width = 40;
        }
        Log.d("onStopTrackingTouch", "onStopTrackingTouch: " + this.width);
        // Writes through JalneTorPrefs' static context, so a JalneTorPrefs must exist. The key
        // matches getCornerWidth.
        SharedPreferences.Editor edit = JalneTorPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putInt("edgecornerWidth", this.width);
        edit.apply();
        this.owner.startSelectedEdgeService();
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // The raw integer progress is kept; clamping happens only on release.
        int i = seekParams.progress;
        this.width = i;
        Log.d("Wdiidith", "onSeeking:       " + this.width);
    }
}
