// Stand-in for the Mobile Ads flag store (Google Mobile Ads, not served here): no flag is set on.
package adsclient;

import app.ads2.AdLoadTracker;

import java.util.HashMap;
import java.util.Map;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Map<Object, Object> flagStore = new HashMap<>();

    private AdsConfig() {
        flagStore.put(AdLoadTracker.bgInitFlag, Boolean.FALSE);
    }
}
