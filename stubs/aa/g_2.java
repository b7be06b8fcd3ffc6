// Stand-in for FullScreenContentCallback (Google Mobile Ads, not served here).
package aa;

public abstract class g_2 {
    /** onAdDismissedFullScreenContent */
    public void b() {
    }
}
