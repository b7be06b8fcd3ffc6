package consentlisteners;

import android.util.Log;

import app.ads.AdsConsentManager;

import com.google.android.ump.FormError;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.SplashActivity;

import consentimpl.ConsentInfoImpl;

/**
 * Called when consent gathering ends, with the error if it failed. Ads start once consent allows
 * them.
 */
public class ConsentGatheredListener implements AdsConsentManager.ConsentListener {
    public final SplashActivity activity;

    public ConsentGatheredListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentResult(FormError error) {
        if (error != null) {
            Log.w("iaminad", "consent gathering failed: " + error);
        }
        if (((ConsentInfoImpl) AdsConsentManager.instance.consentInformation).canRequestAds()) {
            activity.initializeMobileAdsSdk();
        }
    }
}
