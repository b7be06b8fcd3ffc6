package app.prefs;

import android.content.SharedPreferences;

/**
 * Writes one value into the given preferences file.
 */
public class PrefsUtil {
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
