// Stand-in for the Mobile Ads flag registry (Google Mobile Ads, not served here): the flag key of
// background initialisation; there are no flags to load.
package app.ads2;

import android.content.Context;

public class AdLoadTracker {
    public static final String bgInitFlag = "init_on_bg_thread";
    // the ad preloader's per-format settings (AdLoaderFactory); AdsConfig holds 0 for each int, no string
    public static final String REWARDED_INT_FIRST = "rewarded_int_first";
    public static final String REWARDED_INT_SECOND = "rewarded_int_second";
    public static final String REWARDED_INT_THIRD = "rewarded_int_third";
    public static final String REWARDED_STRING_FIRST = "rewarded_string_first";
    public static final String REWARDED_STRING_SECOND = "rewarded_string_second";
    public static final String REWARDED_STRING_THIRD = "rewarded_string_third";
    public static final String INTERSTITIAL_INT_FIRST = "interstitial_int_first";
    public static final String INTERSTITIAL_INT_SECOND = "interstitial_int_second";
    public static final String INTERSTITIAL_INT_THIRD = "interstitial_int_third";
    public static final String INTERSTITIAL_STRING_FIRST = "interstitial_string_first";
    public static final String INTERSTITIAL_STRING_SECOND = "interstitial_string_second";
    public static final String INTERSTITIAL_STRING_THIRD = "interstitial_string_third";
    public static final String APP_OPEN_INT_FIRST = "app_open_int_first";
    public static final String APP_OPEN_INT_SECOND = "app_open_int_second";
    public static final String APP_OPEN_INT_THIRD = "app_open_int_third";
    public static final String APP_OPEN_STRING_FIRST = "app_open_string_first";
    public static final String APP_OPEN_STRING_SECOND = "app_open_string_second";
    public static final String APP_OPEN_STRING_THIRD = "app_open_string_third";

    public static void initialize(Context context) {
        // no flags to read here
    }
}
