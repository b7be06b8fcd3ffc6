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
        flagStore.put(AdLoadTracker.REWARDED_INT_FIRST, 0);
        flagStore.put(AdLoadTracker.REWARDED_INT_SECOND, 0);
        flagStore.put(AdLoadTracker.REWARDED_INT_THIRD, 0);
        flagStore.put(AdLoadTracker.INTERSTITIAL_INT_FIRST, 0);
        flagStore.put(AdLoadTracker.INTERSTITIAL_INT_SECOND, 0);
        flagStore.put(AdLoadTracker.INTERSTITIAL_INT_THIRD, 0);
        flagStore.put(AdLoadTracker.APP_OPEN_INT_FIRST, 0);
        flagStore.put(AdLoadTracker.APP_OPEN_INT_SECOND, 0);
        flagStore.put(AdLoadTracker.APP_OPEN_INT_THIRD, 0);
    }
}
