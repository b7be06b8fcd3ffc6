package app.ads;

import app.consent.ConsentResultHandler;

public final class ConsentLoadListener implements d7.a_2.a_3 {
    public final AdsConsentManager.ConsentListener listener;

    public ConsentLoadListener(AdsConsentManager.ConsentListener listener) {
        this.listener = listener;
    }

    /**
     * Assumes the listener is a ConsentResultHandler. Any other ConsentListener throws
     * ClassCastException.
     */
    @Override
    public final void a(d7.e_2 loadAndShowError) {
        ((ConsentResultHandler) listener).onConsentResult(loadAndShowError);

    }
}
