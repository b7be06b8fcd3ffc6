package app.ads;

import android.app.Activity;

/**
 * Holds the activity, so the activity is kept alive as long as this callback is.
 */
public final class ConsentFormCallback implements d7.b_2.b_3 {
    public final Activity activity;
    public final AdsConsentManager.ConsentListener listener;

    public ConsentFormCallback(Activity activity, AdsConsentManager.ConsentListener callback) {
        this.activity = activity;
        this.listener = callback;
    }

}
