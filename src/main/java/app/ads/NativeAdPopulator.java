/*
 * Binds a freshly loaded native ad into the holder's prepared NativeAdView. It registers the child
 * asset views, fills the headline, body and call-to-action text, and shows or hides the icon and
 * star rating. It then attaches the ad and hides the holder's container.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kb.always.on.amoled.display.edge.free.R;

import app.ads2.NativeAdImpl;

public class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdHolder holder;

    public NativeAdPopulator(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Log.i("iaminad", "refreshNativeAdRecyler loadNativeAd ");
        NativeAdView adView = holder.adView;

        // Asset views are registered before setNativeAd so the SDK can link them to the ad; the
        // casts below expect the headline, body and call-to-action views to be TextViews.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Assumes the delivered ad is a NativeAdImpl. Any other type throws ClassCastException.
        NativeAdImpl nativeAdImple = (NativeAdImpl) nativeAd;

        // A null icon removes the view with GONE, while a missing rating below uses INVISIBLE and
        // keeps its layout space.
        NativeAd.Image icon = nativeAdImple.icon;

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView()
                    .setBackground(nativeAdImple.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The ad is attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        holder.container.setVisibility(View.GONE);

    }
}
