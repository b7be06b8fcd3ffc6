// Stand-in for ConfigFetchHandler (Firebase Remote Config, not served here). There is no server:
// the values a caller puts into e.values stand for what a fetch brings; with none, a fetch fails.
package com.google.firebase.remoteconfig.internal;

import executors.ImmediateExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class b_2 {
    /** default minimum fetch interval, 12 h */
    public static final long i = 43200L;

    /** the fetch metadata; a holds its settings */
    public final Metadata g = new Metadata();
    /** custom HTTP headers */
    public final Map<String, String> h = new HashMap<>();
    /** the fetched-configs cache */
    public final remoteconfiginternal.ConfigCache e = new remoteconfiginternal.ConfigCache();
    public final Executor c = ImmediateExecutor.INSTANCE;

    public static class Metadata {
        public final Settings a = new Settings();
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
