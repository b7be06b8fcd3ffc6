// Stand-in for the UMP consent information (Google UMP, not served here). There is no consent
// form here: consent is not required, so ads may be requested.
package consentimpl;

public class ConsentInfoImpl implements d7.b_2 {
    public final Object lock = new Object();
    public boolean requestStarted;
    public final ConsentRequestHandler requestHandler = new ConsentRequestHandler();

    public boolean canRequestAds() {
        return true;
    }
}
