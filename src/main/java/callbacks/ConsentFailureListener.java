/*
 * Adapts a consent-info update failure to the ads consent listener: the FormError is passed
 * unchanged to onConsentResult of the listener given at construction.
 */
package callbacks;

import app.ads.AdsConsentManager;

import com.google.android.ump.FormError;

import consent.ConsentInfo;

/**
 * Hands a failed consent-info update on to the consent listener.
 */
public class ConsentFailureListener implements ConsentInfo.OnConsentInfoUpdateFailureListener {
    public final AdsConsentManager.ConsentListener listener;

    public ConsentFailureListener(AdsConsentManager.ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        listener.onConsentResult(error);
    }
}
