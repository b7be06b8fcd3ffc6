/*
 * Handles a pick from a corner-color dialog. The color is saved under edgecornerColor1 in the
 * BlockerPrefrences preferences and the host's first swatch is tinted with it. RoundeEdgeService
 * is then stopped if the host reports it running, and started again in either case.
 */
package app.jalnetor.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

import java.util.Objects;

import picker.ColorPickListener;

public class CornerColor1Listener implements ColorPickListener {
    public final JalneTorSettingsFragment host;

    public CornerColor1Listener(JalneTorSettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // A null preferences field throws here, before anything is saved, even though the editor
        // itself comes from JalneTorPrefs.context.
        Objects.requireNonNull(host.preferences);
        SharedPreferences.Editor editor = JalneTorPrefs.context
                .getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        editor.putInt("edgecornerColor1", selectedColor);
        // apply() writes to disk in the background, but the new value is visible at once to
        // readers of the same preferences.
        editor.apply();

        host.color1Image.setColorFilter(selectedColor);

        // Stopping before starting means a running service is torn down, rather than only
        // receiving another start command.
        if (host.isServiceRunning(RoundeEdgeService.class)) {
            Activity activity = host.getActivity();
            activity.stopService(new Intent(activity, RoundeEdgeService.class));
        }

        Activity activity = host.getActivity();
        activity.startService(new Intent(activity, RoundeEdgeService.class));
    }
}
