/*
 * Puts interstitial ads in front of navigation. Each showAdOrProceed call either shows the one
 * process-wide loaded ad or just counts the click and starts the intent. An ad is shown only if
 * the user has not purchased, an ad is loaded, the caller enables it, the counter has reached the
 * InterstitialAdShownAfterClick threshold (default 2) and the process is resumed. In that case a
 * loading dialog appears, ShowAdRunnable shows the ad 1.5 seconds later, and AdDismissCallback
 * finishes the navigation.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kb.always.on.amoled.display.edge.free.R;

import app.blocker.BlockerPrefs;

public class InterstitialAdManager {

    /**
     * Shared by all managers; null means no ad is loaded or the last one was used, and
     * loadInterstitial fills it asynchronously.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * When set, the next shown ad leaves the click counter as it is, and ShowAdRunnable then
     * clears the flag.
     */
    public static boolean skipNextAd = false;
    public static boolean splashStarted = false;
    public BlockerPrefs preferences;

    public LoadingDialog loadingDialog;
    public Activity activity;

    public InterstitialAdManager(Activity activity, BlockerPrefs preferences) {
        this.activity = activity;
        this.preferences = preferences;
        // An ad already cached by another manager is reused instead of loading a new one.
        if (interstitialAd == null && !preferences.isPurchased()) {
            loadInterstitial();
        }
    }

    public void showAdOrProceed(Intent intent, boolean finishAfter, boolean isAdEnable) {
        Log.i("adtrace", " isAdEnable = " + isAdEnable + " mInterstitialAd = " + preferences.getInterAdCounter());
        if (!preferences.isPurchased() && (interstitialAd != null) && isAdEnable) {
            // With the default 2 and the counter reset to 0 after each show, two calls navigate
            // directly and the third shows the ad.
            if (preferences.getInterAdCounter() >= BlockerPrefs.prefs.getInt("InterAdShownAfterClick", 2)) {
                boolean isADShown = false;
                String alive = "Activity Live";
                // The process lifecycle, not this activity's, is compared to RESUMED. In the
                // background nothing is shown, nothing navigates and the counter stays the same.
                if (ProcessLifecycleOwner.instance.registry.state.compareTo(Lifecycle.State.RESUMED) >= 0) {
                    isADShown = true;
                } else {
                    alive = "Activity Dead";
                }

                if (isADShown) {
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // A new dialog is made on every call. If show() throws, the method returns
                        // before the ad is scheduled, so neither the ad nor the navigation
                        // happens.
                        loadingDialog = new LoadingDialog(activity);
                        try {
                            loadingDialog.show();
                        } catch (Exception e) {
                            Log.i("adtrace", "dialog.show() Exception  = " + activity + " error = " + e);
                            return;
                        }


                    } catch (Exception e) {
                        loadingDialog = null;
                        e.printStackTrace();
                        Log.i("adtrace", " isADShown Exception = " + e);
                    }

                    // new Handler() binds to the calling thread's looper, so this must run on a
                    // looper thread such as the main thread; the 1500 ms delay keeps the dialog on
                    // screen first.
                    Handler handler = new Handler();

                    handler.postDelayed(new ShowAdRunnable(this, intent, finishAfter), 1500);
                }
                Log.i("adtrace", alive);
                return;
            }
        }

        // Fallback path: the click counts toward the threshold, then navigation happens at once.
        preferences.setInterAdCounter(preferences.getInterAdCounter() + 1);
        if (intent != null) {
            activity.startActivity(intent);
        }

        if (finishAfter)
            activity.finish();
    }

    public final void loadInterstitial() {

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();


        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // Loading is asynchronous, and the callback replaces or clears the shared field, so after
        // a failure no ad exists until another load is triggered.
        InterstitialAd.load(activity, activity.getString(R.string.intrestialAd), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("iaminad", loadAdError.message);
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("adtrace", "onAdLoaded");
                    }
                });
    }

}
