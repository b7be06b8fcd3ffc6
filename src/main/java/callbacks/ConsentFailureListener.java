package callbacks;

import app.ads.AdsConsentManager;

import com.google.android.ump.FormError;

/**
 * Hands a failed consent-info update on to the consent listener.
 */
public class ConsentFailureListener implements d7.b_2.a_3 {
    public final AdsConsentManager.ConsentListener listener;

    public ConsentFailureListener(AdsConsentManager.ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(FormError error) {
        listener.onConsentResult(error);
    }
}
