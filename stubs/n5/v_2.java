// Stand-in for UserMessagingPlatform's entry (Google UMP, not served here): one consent
// information per process.
package n5;

import android.app.Activity;
import android.content.Context;

import consentimpl.ConsentInfoImpl;

public class v_2 {
    private static v_2 instance;
    private final ConsentInfoImpl consentInfo = new ConsentInfoImpl();

    public static synchronized v_2 a(Context context) {
        if (instance == null) {
            instance = new v_2();
        }
        return instance;
    }

    /** getConsentInformation */
    public d7.b_2 b() {
        return consentInfo;
    }

    /**
     * loadAndShowConsentFormIfRequired: no form is required here, so the listener hears at once
     * that it is done, with no error.
     */
    public static void c(Activity activity, d7.a_2.a_3 listener) {
        listener.a(null);
    }
}
