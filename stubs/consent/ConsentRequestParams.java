// Stand-in for ConsentRequestParameters and its Builder (Google UMP, not served here).
package consent;

public class ConsentRequestParams {
    public final boolean tagUnderAgeOfConsent;

    public ConsentRequestParams(Builder builder) {
        this.tagUnderAgeOfConsent = builder.tagUnderAgeOfConsent;
    }

    public static class Builder {
        public boolean tagUnderAgeOfConsent;
    }
}
