/*
 * Holds one delivered native ad's headline, body, call-to-action text, star rating and icon in
 * final fields set once by the constructor. The three text getters and getStarRating override
 * NativeAd and hand back these fields as given, while the icon is kept in a public final field
 * instead.
 */
package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stands in for Google Mobile Ads' native ad implementation: a delivered ad's texts, rating and icon. */
public final class NativeAdImpl extends NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    /**
     * Boxed Double, so a null rating given to the constructor comes back from getStarRating as
     * null rather than failing.
     */
    private final Double starRating;
    public final NativeAd.Image icon;

    public NativeAdImpl(String headline, String body, String callToAction, Double starRating, NativeAd.Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.starRating = starRating;
        this.icon = icon;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }
}
