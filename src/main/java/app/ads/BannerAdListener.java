package app.ads;

import android.view.View;

/**
 * Both outcomes hide the shimmer placeholder. The banner container stays visible only after a
 * successful load.
 */
public class BannerAdListener extends a4.c_2 {
    public final BannerAdManager owner;

    public BannerAdListener(BannerAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void b(a4.j_2 loadAdError) {
        // Code to be executed when an ad request fails.
        owner.shimmerContainer.setVisibility(View.GONE);
        owner.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void d() {
        // Code to be executed when an ad finishes loading.
        owner.shimmerContainer.setVisibility(View.GONE);
        owner.bannerContainer.setVisibility(View.VISIBLE);
    }
}
