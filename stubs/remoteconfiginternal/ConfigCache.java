// Stand-in for ConfigCacheClient (Firebase Remote Config, not served here): the fetched values,
// in memory.
package remoteconfiginternal;

import app.fetch.FetchResult;

import java.util.HashMap;
import java.util.Map;

public class ConfigCache {
    public final Map<String, String> values = new HashMap<>();

    /** the cached values */
    public FetchResult<Map<String, String>> get() {
        return FetchResult.success(new HashMap<>(values));
    }
}
