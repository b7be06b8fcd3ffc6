// Stand-in for ConfigFetchHandler (Firebase Remote Config, not served here). There is no server:
// the values a caller puts into fetchedConfigsCache.values stand for what a fetch brings; with
// none, a fetch fails.
package com.google.firebase.remoteconfig.internal;

import executors.ImmediateExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** 12 h */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    /** the fetch metadata (the library's ConfigMetadataClient), with its settings */
    public final Metadata frcMetadata = new Metadata();
    public final Map<String, String> customHttpHeaders = new HashMap<>();
    public final remoteconfiginternal.ConfigCache fetchedConfigsCache = new remoteconfiginternal.ConfigCache();
    public final Executor executor = ImmediateExecutor.INSTANCE;

    public static class Metadata {
        /** its SharedPreferences */
        public final Settings frcMetadata = new Settings();
    }

    public static class Settings {
        private final Map<String, Long> values = new HashMap<>();

        public synchronized long getLong(String key, long defaultValue) {
            Long value = values.get(key);
            return value != null ? value : defaultValue;
        }

        public synchronized void putLong(String key, long value) {
            values.put(key, value);
        }
    }
}
