/*
 * Handles what follows a dismissed interstitial: it clears the shared static ad so it cannot be
 * shown twice, requests a new one for unpurchased users, closes the manager's loading dialog, then
 * starts the pending intent and finishes the activity if asked. ShowAdRunnable attaches it right
 * after showing the ad.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;
    public final Intent intent;
    public final boolean finishAfter;

    public AdDismissCallback(InterstitialAdManager manager, Intent intent, boolean finishAfter) {
        this.manager = manager;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.d("TAG", "The ad was dismissed.");
        InterstitialAdManager.interstitialAd = null;
        if (!manager.preferences.isPurchased())
            manager.loadInterstitial();
        if (manager.loadingDialog != null) {
            // The isDestroyed check keeps the dialog from being dismissed after its activity's
            // window has gone.
            if (manager.loadingDialog.isShowing() && !manager.activity.isDestroyed()) {
                manager.loadingDialog.dismiss();
            }
        }

        if (this.intent != null) {
            manager.activity.startActivity(this.intent);
        }

        if (finishAfter)
            manager.activity.finish();

    }
}
