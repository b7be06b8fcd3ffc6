// Stand-in for the fetch step of ConfigFetchHandler (Firebase Remote Config, not served here).
// There is no server: the fetch brings the values in the handler's store, and fails when it holds
// none.
package remoteconfiginternal;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.fetch.Continuation;
import app.fetch.FetchResult;

import java.util.Map;

public class FetchContinuation implements Continuation<Map<String, String>, FetchResult<Map<String, String>>> {

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchInterval,
                             Map<String, String> headers) {
    }

    @Override
    public FetchResult<Map<String, String>> then(FetchResult<Map<String, String>> cached) {
        if (!cached.isSuccessful() || cached.getResult().isEmpty()) {
            return FetchResult.failure(new Exception("No Remote Config server to fetch from"));
        }
        return cached;
    }
}
