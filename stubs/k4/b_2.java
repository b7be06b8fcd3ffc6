// Stand-in for InterstitialAdLoadCallback (Google Mobile Ads, not served here).
package k4;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void h(com.google.android.gms.ads.LoadAdError error) {
    }

    /** onAdLoaded, with the InterstitialAd */
    public void i(Object ad) {
    }
}
