// Stand-in for the UMP consent information (Google UMP, not served here). There is no consent
// form here: consent is not required, so ads may be requested.
package consentimpl;

import consent.ConsentInfo;

public class ConsentInfoImpl implements ConsentInfo {
    public final Object lock = new Object();
    public boolean requestStarted;
    public final ConsentRequestHandler requestHandler = new ConsentRequestHandler();

    public boolean canRequestAds() {
        return true;
    }
}
