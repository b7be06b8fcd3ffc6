// Stand-in for Google Mobile Ads' NativeAd: the texts and rating of a native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** The body text. */
    public abstract String getBody();

    /** The call-to-action text. */
    public abstract String getCallToAction();

    /** The headline. */
    public abstract String getHeadline();

    /** The star rating, or null when the ad has none. */
    public abstract Double getStarRating();

    /** Stand-in for NativeAd.Image: an image of a native ad, its drawable. */
    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
