/*
 * Maps the speed seek bar's tick labels to milliseconds and saves the result on release, then
 * restarts the selected edge service so it uses the new speed.
 */
package app.jalnetor.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.warkiz.widget.IndicatorSeekBar;

import java.util.Objects;

import seekbar.SeekChangeListener;
import seekbar.SeekParams;

public class SpeedSeekListener implements SeekChangeListener {
    /**
     * Seeded with the stored speed on touch, so a release before any recognized tick keeps it.
     */
    public long speed;

    public final JalneTorSettingsFragment owner;

    public SpeedSeekListener(JalneTorSettingsFragment jalneTorSettingsFragment) {
        this.owner = jalneTorSettingsFragment;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Unlike the other seek listeners, touching does not start the service; it is started only
        // on release.
        this.speed = this.owner.preferences.getCornerSpeed();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        SharedPreferences.Editor edit = JalneTorPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putLong("edgecornerSpeed", this.speed);
        edit.apply();
        // Started after apply(), whose in-memory update is immediate, so the service reads the new
        // speed.
        this.owner.startSelectedEdgeService();
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        Log.d("SeelBarrr", "onSeeking:      " + seekParams.progress);
        String tickText = seekParams.tickText;
        // The bar must carry tick texts; a null label throws NullPointerException here.
        Objects.requireNonNull(tickText);
        long newSpeed;
        // Fast 1000, Medium 2000, Normal 3000, Slow 5000 ms. Any other label returns early and
        // keeps the previous speed.
        switch (tickText) {
            case "Medium":
                newSpeed = 2000L;
                break;
            case "Normal":
                newSpeed = 3000L;
                break;
            case "Fast":
                newSpeed = 1000L;
                break;
            case "Slow":
                newSpeed = 5000L;
                break;
            default:
                return;
        }
        this.speed = newSpeed;
    }
}
