// Stand-in for ConfigGetParameterHandler (Firebase Remote Config, not served here): the activated
// and default values, in memory (no in-app defaults are set here).
package remoteconfiginternal;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ConfigValueGetter {
    public final Map<String, String> activatedCache = new HashMap<>();
    public final Map<String, String> defaultsCache = new HashMap<>();

    public static Long getLongFromCache(Map<String, String> cache, String key) {
        String value = cache.get(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Map<String, String> getConfigsFromCache(Map<String, String> cache) {
        return new HashMap<>(cache);
    }

    public void callListeners(String key, Map<String, String> configs) {
        // no personalization listeners here
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
