// Stand-in for the activate step of fetchAndActivate (Firebase Remote Config, not served here):
// the fetched values become the activated ones.
package fetchsteps;

import app.fetch.FetchResult;
import app.fetch.SuccessContinuation;

import java.util.Map;

import remoteconfig.RemoteConfigClient;

public class ConfigSuccessStep implements SuccessContinuation<Map<String, String>, Boolean> {
    private final RemoteConfigClient client;

    public ConfigSuccessStep(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public FetchResult<Boolean> then(Map<String, String> fetched) {
        client.valueGetter.activatedCache.putAll(fetched);
        return FetchResult.success(Boolean.TRUE);
    }
}
