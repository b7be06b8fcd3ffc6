/*
 * Runs 1.5 seconds after InterstitialAdManager schedules it and checks again that an activity and
 * the shared ad still exist. If both do, it shows the ad, resets or keeps the click counter, and
 * attaches AdDismissCallback to carry out the pending navigation. Otherwise it only closes the
 * loading dialog.
 */
package app.ads;

import android.content.Intent;

public class ShowAdRunnable implements Runnable {
    public final InterstitialAdManager manager;
    public final Intent intent;
    public final boolean finishAfter;

    public ShowAdRunnable(InterstitialAdManager manager, Intent intent, boolean finishAfter) {
        this.manager = manager;
        this.intent = intent;
        this.finishAfter = finishAfter;
    }

    @Override
    public void run() {
        if (manager.activity != null && InterstitialAdManager.interstitialAd != null) {
            InterstitialAdManager.interstitialAd.show(manager.activity);

            if (!InterstitialAdManager.skipNextAd) {
                manager.preferences.setInterAdCounter(0);
            } else {
                InterstitialAdManager.skipNextAd = false;
            }

            // Navigation for this click now happens only through this callback, when the ad is
            // dismissed.
            InterstitialAdManager.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(manager, intent, finishAfter));

        } else {// no activity or no ad loaded
            // On this path the intent is never started and the activity is not finished.
            if (manager.loadingDialog != null) {
                if (manager.loadingDialog.isShowing() && manager.activity != null && !manager.activity.isDestroyed()) {
                    manager.loadingDialog.dismiss();
                }
            }
        }

    }
}
