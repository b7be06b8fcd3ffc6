// Stand-in for Google Mobile Ads' NativeAd (obfuscated o4.c): the texts and rating of a native ad.
package o4;

public abstract class c_2 {
    /** The body text. */
    public abstract String a();

    /** The call-to-action text. */
    public abstract String b();

    /** The headline. */
    public abstract String c();

    /** The star rating, or null when the ad has none. */
    public abstract Double e();

    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface c_3 {
        void a(c_2 nativeAd);
    }
}
