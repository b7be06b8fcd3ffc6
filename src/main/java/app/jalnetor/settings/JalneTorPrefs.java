/*
 * Reads and writes the edge lighting settings in the private "BlockerPrefrences" shared
 * preferences. Getters read the file again on each call, so values written by the seek listeners
 * through their own editors show up at once. Construct an instance before any seek listener saves,
 * because the listeners use the static context this constructor sets.
 */
package app.jalnetor.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class JalneTorPrefs {
    /**
     * Shared by every instance and by the seek listeners; it holds whichever context was passed
     * most recently.
     */
    public static Context context;

    @SuppressLint("CommitPrefEdits")
    public JalneTorPrefs(Context context) {
        // The static context is overwritten by every new instance. The seek listeners read it
        // through JalneTorPrefs.context.
        JalneTorPrefs.context = context;
        context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();

    }

    /**
     * Each key must be read with the same type it was written with. Opacity and radius are floats,
     * speed and time are longs, width is an int, and SharedPreferences throws ClassCastException
     * on a type mismatch.
     */
    public float getCornerRadius() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getFloat("edgecornerRadius", 32);
    }

    /**
     * Type 1 and type 2 are the only values NotificationEdgeLauncher turns into a service, and 2
     * is the default.
     */
    public int getJalneTorType() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getInt("edgelighttype", 2);
    }
    public boolean isJalneTorWithout() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getBoolean("edge_light_without", false);
    }

    public int getCornerColor1() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getInt("edgecornerColor1", -822282240);
    }

    public int getCornerColor2() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getInt("edgecornerColor2", -822325179);
    }

    public float getCornerOpacity() {
        return (float) context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getFloat("edgecornerOpacity", 99);
    }


    /**
     * Milliseconds, as written by SpeedSeekListener: one of 1000, 2000, 3000 or 5000, and 3000
     * when never saved.
     */
    public long getCornerSpeed() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getLong("edgecornerSpeed", 3000);
    }

    /**
     * Milliseconds: TimeSeekListener stores the bar's seconds times 1000. The default of 4000 is
     * also the screen wake lock timeout.
     */
    public long getCornerTime() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getLong("edgecornerTime", 4000);
    }

    public int getCornerWidth() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getInt("edgecornerWidth", 45);
    }


    public boolean isJalneTorEnabled() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getBoolean("edgelightenabled", false);
    }

    public boolean isGradientEnabled() {
        // Defaults to true, so the gradient counts as on until the switch is first turned off.
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getBoolean("gradEnabled", true);
    }

    public boolean isNotificationEnabled() {
        return context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getBoolean("notificationenabled", false);
    }
    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * getter called right after sees the new value.
     */
    public void setJalneTorType(int value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putInt("edgelighttype", value);
        edit.apply();
    }
    public void setJalneTorWithout(boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putBoolean("edge_light_without", value);
        edit.apply();
    }

    public void setJalneTorEnabled(boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putBoolean("edgelightenabled", value);
        edit.apply();
    }

    public void setGradientEnabled(boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putBoolean("gradEnabled", value);
        edit.apply();
    }


    public void setNotificationEnabled(boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit();
        edit.putBoolean("notificationenabled", value);
        edit.apply();
    }

}
