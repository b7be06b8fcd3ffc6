package app.ads;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentInfo;

/**
 * Holds the activity, so the activity is kept alive as long as this callback is.
 */
public final class ConsentFormCallback implements ConsentInfo.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final AdsConsentManager.ConsentListener listener;

    public ConsentFormCallback(Activity activity, AdsConsentManager.ConsentListener callback) {
        this.activity = activity;
        this.listener = callback;
    }

    /**
     * The consent information is up to date: the form is loaded and shown if consent needs one,
     * then the listener hears the outcome.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentLoadListener(listener));
    }

}
