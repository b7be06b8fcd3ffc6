// Stand-in for AdListener (Google Mobile Ads, not served here).
package a4;

public abstract class c_2 {
    /** onAdFailedToLoad */
    public void b(j_2 error) {
    }

    /** onAdLoaded */
    public void d() {
    }
}
