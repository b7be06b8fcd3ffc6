// Stand-in for the UMP consent-info update request (Google UMP, not served here). There is no
// consent server here: the update succeeds with consent not required.
package consentimpl;

import android.app.Activity;

import consent.ConsentRequestParams;

public class ConsentRequestTask implements Runnable {
    private final d7.b_2.b_3 success;

    public ConsentRequestTask(ConsentRequestHandler handler, Activity activity, ConsentRequestParams params,
                              d7.b_2.b_3 success, d7.b_2.a_3 failure) {
        this.success = success;
    }

    @Override
    public void run() {
        success.a();
    }
}
