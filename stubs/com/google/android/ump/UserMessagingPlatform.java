// Stand-in for UserMessagingPlatform's entry (Google UMP, not served here): one consent
// information per process.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import consent.ConsentInfo;

import consentimpl.ConsentInfoImpl;

public class UserMessagingPlatform {
    private static ConsentInfoImpl consentInfo;

    public static synchronized ConsentInfo getConsentInformation(Context context) {
        if (consentInfo == null) {
            consentInfo = new ConsentInfoImpl();
        }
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
