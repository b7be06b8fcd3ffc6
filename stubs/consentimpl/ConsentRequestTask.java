// Stand-in for the UMP consent-info update request (Google UMP, not served here). There is no
// consent server here: the update succeeds with consent not required.
package consentimpl;

import android.app.Activity;

import consent.ConsentInfo;
import consent.ConsentRequestParams;

public class ConsentRequestTask implements Runnable {
    private final ConsentInfo.OnConsentInfoUpdateSuccessListener success;

    public ConsentRequestTask(ConsentRequestHandler handler, Activity activity, ConsentRequestParams params,
                              ConsentInfo.OnConsentInfoUpdateSuccessListener success,
                              ConsentInfo.OnConsentInfoUpdateFailureListener failure) {
        this.success = success;
    }

    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
