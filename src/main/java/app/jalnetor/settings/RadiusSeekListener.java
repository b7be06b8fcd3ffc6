/*
 * Drives the corner radius seek bar. The bar works 20 above the stored radius: moves post size and
 * fraction on the EventBus for live preview, and release stores the bar value minus 20.
 */
package app.jalnetor.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.warkiz.widget.IndicatorSeekBar;

import org.greenrobot.eventbus.EventBus;
import seekbar.SeekChangeListener;
import seekbar.SeekParams;

public class RadiusSeekListener implements SeekChangeListener {
    public float radius;

    public final JalneTorSettingsFragment owner;

    public RadiusSeekListener(JalneTorSettingsFragment jalneTorSettingsFragment) {
        this.owner = jalneTorSettingsFragment;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Seeded with the stored value, so a release without moving keeps it.
        this.radius = this.owner.preferences.getCornerRadius() + 20.0f;
        this.owner.startSelectedEdgeService();
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Example: releasing at 52.0 stores 32.0, the default. Releasing at 10.0 stores -10.0,
        // because nothing limits the result.
        float value = this.radius - 20.0f;
        SharedPreferences.Editor edit = JalneTorPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putFloat("edgecornerRadius", value);
        edit.apply();
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        EdgeSettingsHolder edgeSettingsHolder = new EdgeSettingsHolder();
        edgeSettingsHolder.size = seekParams.progress;
        edgeSettingsHolder.fraction = seekParams.progressFloat;
        EventBus.getDefault().post(edgeSettingsHolder);
        // The float progress is kept, so fractional bar positions reach the saved radius.
        this.radius = seekParams.progressFloat;
    }
}
