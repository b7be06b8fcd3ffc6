package app.ads;

import android.content.Context;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentInfo;

/**
 * Holds the consent information used before requesting ads.
 */
public class AdsConsentManager {
    public static AdsConsentManager instance;

    public final ConsentInfo consentInformation;

    public AdsConsentManager(Context context) {
        // Consent info is obtained once here and reused for the manager's lifetime.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }


    /**
     * Receives the result of the consent process.
     */
    public interface ConsentListener {
        void onConsentResult(FormError error);
    }


}
