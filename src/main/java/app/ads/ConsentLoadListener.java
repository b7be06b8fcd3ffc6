package app.ads;

public final class ConsentLoadListener implements d7.a_2.a_3 {
    public final AdsConsentManager.ConsentListener listener;

    public ConsentLoadListener(AdsConsentManager.ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(d7.e_2 loadAndShowError) {
        listener.onConsentResult(loadAndShowError);

    }
}
