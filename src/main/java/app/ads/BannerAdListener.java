package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Both outcomes hide the shimmer placeholder. The banner container stays visible only after a
 * successful load.
 */
public class BannerAdListener extends AdListener {
    public final BannerAdManager owner;

    public BannerAdListener(BannerAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Code to be executed when an ad request fails.
        owner.shimmerContainer.setVisibility(View.GONE);
        owner.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        owner.shimmerContainer.setVisibility(View.GONE);
        owner.bannerContainer.setVisibility(View.VISIBLE);
    }
}
