// Stand-in for FirebaseRemoteConfig (Firebase Remote Config, not served here). There is no server
// and no in-app default: getBoolean gives an activated value, else false.
package remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import executors.ImmediateExecutor;

import remoteconfiginternal.ConfigValueGetter;

import java.util.concurrent.Executor;

public class RemoteConfigClient {
    public final Executor executor = ImmediateExecutor.INSTANCE;
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();
    public final ConfigValueGetter valueGetter = new ConfigValueGetter();

    public boolean getBoolean(String key) {
        String value = valueGetter.activatedCache.get(key);
        if (value == null) {
            value = valueGetter.defaultsCache.get(key);
        }
        return Boolean.parseBoolean(value);
    }
}
