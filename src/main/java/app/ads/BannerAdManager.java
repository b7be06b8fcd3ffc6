/*
 * Loads an adaptive, collapsible AdMob banner into the activity's banner container and shows a
 * shimmer placeholder meanwhile. BannerAdListener then hides the shimmer and shows or hides the
 * container by load result. loadBanner must run first, because it stores the activity that
 * getAdSize reads. The banner size is computed here from screen width in dp and a height capped by
 * screen height and a width-based scale.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kb.always.on.amoled.display.edge.free.R;

import app.ads2.MainHandlerHolder;

import java.util.UUID;

public class BannerAdManager {

    public FrameLayout bannerContainer;
    public AdView adView;

    public Activity activity;
    public FrameLayout shimmerContainer;

    public BannerAdManager() {
    }

    /**
     * When flag is false only the activity is stored; no views are touched and no request is made.
     */
    public void loadBanner(Activity act, Boolean flag) {

        activity = act;
        if (!flag) {
            Log.i("iaminad", "paid user banner ad not load");
            return;
        }
        bannerContainer = act.findViewById(R.id.banner_fbad);

        shimmerContainer = act.findViewById(R.id.fl_shimemr);
        shimmerContainer.setVisibility(View.VISIBLE);

        // Create a new ad view.
        adView = new AdView(act);
        adView.setAdUnitId(act.getString(R.string.banner));
        bannerContainer.addView(adView);

        AdSize adSize = getAdSize();

        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        Bundle extras = new Bundle();

        // These network extras ask for a banner that collapses toward the bottom, and a fresh UUID
        // gives each call its own collapsible request id.
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        AdRequest.Builder adRequesBuilder = new AdRequest.Builder();
        adRequesBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        AdRequest adRequest = new AdRequest(adRequesBuilder);
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(this));

    }

    private AdSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        adSize.anchoredAdaptive = true;
        return adSize;
    }

    private AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int adWidth) {
        AdSize bannerSize = AdSize.BANNER;
        final Handler handler = MainHandlerHolder.handler;
        // Screen height in dp, or -1 when it cannot be read.
        int densityDpi = -1;
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            final Resources resources = applicationContext.getResources();
            if (resources != null) {
                final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    final android.content.res.Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        // Screen height in dp, rounded: 2400 px at density 2.75 gives 873. The
                        // configuration is only null-checked, never read.
                        densityDpi = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    }
                }
            }
        }
        // The value stays -1 only when the context, resources, metrics or configuration is
        // missing, and then AdSize.INVALID is returned.
        if (densityDpi == -1) {
            return AdSize.INVALID;
        } else {
            // The height cap is 15% of screen height and never more than 90: 873 dp gives
            // round(130.95) = 131, so the cap is 90.
            int height = Math.min(90, Math.round(densityDpi * 0.15f));
            int divide;
            // Width bands pick a height: above 655 dp scales 728x90, 633 to 655 uses 81, 527 to
            // 632 scales 468x60, 433 to 526 uses 68, and anything else scales 320x50. For example,
            // 392 dp gives round(392/320*50) = round(61.25) = 61.
            if (adWidth > 655) {
                divide = Math.round(adWidth / 728f * 90f);
            } else if (adWidth > 632) {
                divide = 81;
            } else if (adWidth > 526) {
                divide = Math.round(adWidth / 468f * 60f);
            } else if (adWidth > 432) {
                divide = 68;
            } else {
                divide = Math.round(adWidth / 320f * 50f);
            }
            // The band height is clamped by the cap and never falls below 50: 392 dp wide on an
            // 873 dp screen gives min(61, 90) = 61, so the size is 392x61.
            int adHeight = Math.max(Math.min(divide, height), 50);
            return new AdSize(adWidth, adHeight);
        }
    }
}
