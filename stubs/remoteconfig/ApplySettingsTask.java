// Stand-in for the task that applies FirebaseRemoteConfigSettings (Firebase Remote Config, not
// served here): it stores the minimum fetch interval in the fetch handler's settings.
package remoteconfig;

import java.util.concurrent.Callable;

public class ApplySettingsTask implements Callable<Void> {
    private final RemoteConfigClient client;
    private final RemoteConfigSettings settings;

    public ApplySettingsTask(RemoteConfigClient client, RemoteConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.fetchHandler.frcMetadata.frcMetadata.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval);
        return null;
    }
}
