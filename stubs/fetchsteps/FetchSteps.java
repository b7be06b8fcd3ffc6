// Stand-in for the step after a Remote Config fetch (Firebase Remote Config, not served here): the
// fetched values go on unchanged.
package fetchsteps;

import app.fetch.FetchResult;
import app.fetch.SuccessContinuation;

import java.util.Map;

public class FetchSteps {
    public static final SuccessContinuation<Map<String, String>, Map<String, String>> afterFetch =
            FetchResult::success;
}
