// Stand-in for UserMessagingPlatform's entry (Google UMP, not served here): one consent
// information per process.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import consent.ConsentInfo;

import consentimpl.ConsentInfoImpl;

public class UserMessagingPlatform {
    private static UserMessagingPlatform instance;
    private final ConsentInfoImpl consentInfo = new ConsentInfoImpl();

    /** the one instance per process, which getConsentInformation reads */
    public static synchronized UserMessagingPlatform getInstance(Context context) {
        if (instance == null) {
            instance = new UserMessagingPlatform();
        }
        return instance;
    }

    public ConsentInfo getConsentInformation() {
        return consentInfo;
    }

    /**
     * No form is required here, so the listener hears at once that it is done, with no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
