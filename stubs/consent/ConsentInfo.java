// Stand-in for ConsentInformation (Google UMP, not served here) under its other name, with its
// update listeners.
package consent;

import com.google.android.ump.FormError;

public interface ConsentInfo {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
