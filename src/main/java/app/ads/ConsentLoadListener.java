/*
 * Forwards the form-dismissed result, a FormError or null, unchanged to the consent listener.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentLoadListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdsConsentManager.ConsentListener listener;

    public ConsentLoadListener(AdsConsentManager.ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError loadAndShowError) {
        listener.onConsentResult(loadAndShowError);

    }
}
