// Stand-in for the Mobile Ads flag registry (Google Mobile Ads, not served here): the flag key of
// background initialisation; there are no flags to load.
package app.ads2;

import android.content.Context;

public class AdLoadTracker {
    public static final String bgInitFlag = "init_on_bg_thread";

    public static void initialize(Context context) {
        // no flags to read here
    }
}
