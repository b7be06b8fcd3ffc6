package callbacks;

import app.ads.AdsConsentManager;

/**
 * Hands a failed consent-info update on to the consent listener.
 */
public class ConsentFailureListener implements d7.b_2.a_3 {
    public final AdsConsentManager.ConsentListener listener;

    public ConsentFailureListener(AdsConsentManager.ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(d7.e_2 error) {
        listener.onConsentResult(error);
    }
}
