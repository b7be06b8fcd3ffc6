package app.ads;

import android.content.Context;

import n5.v_2;

/**
 * Holds the consent information used before requesting ads.
 */
public class AdsConsentManager {
    public static AdsConsentManager instance;

    public final d7.b_2 consentInformation;

    public AdsConsentManager(Context context) {
        // Consent info is obtained once here and reused for the manager's lifetime.
        this.consentInformation = v_2.a(context).b();
    }


    /**
     * Receives the result of the consent process.
     */
    public interface ConsentListener {
        void onConsentResult(d7.e_2 error);
    }


}
