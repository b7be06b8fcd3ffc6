// Stand-in for InterstitialAd (Google Mobile Ads, not served here). There is no ad server here:
// every load fails with "no fill", reported on the main looper, so no InterstitialAd ever exists.
package k4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {

    /** load */
    public static void b(Context context, final String adUnitId, com.google.android.gms.ads.AdRequest request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.h(new com.google.android.gms.ads.LoadAdError("No fill for " + adUnitId));
            }
        });
    }

    /** show */
    public abstract void e(Activity activity);

    /** setFullScreenContentCallback */
    public abstract void c(aa.g_2 callback);
}
