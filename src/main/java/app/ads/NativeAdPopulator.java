package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.kb.always.on.amoled.display.edge.free.R;

import app.ads2.xw;
import app.ads2.yw;

/**
 * The layout must hold TextViews for headline, body and call to action, and a RatingBar for
 * ad_stars, or the casts throw.
 */
public class NativeAdPopulator implements o4.c_2.c_3 {

    public final NativeAdHolder holder;

    public NativeAdPopulator(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(o4.c_2 nativeAd) {
        Log.i("iaminad", "refreshNativeAdRecyler loadNativeAd ");
        NativeAdView adView = holder.adView;

        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.b());
        // Assumes the delivered ad is a yw. Any other type throws ClassCastException.
        yw nativeAdImple = (yw) nativeAd;

        xw icon = nativeAdImple.c;

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView()
                    .setBackground(nativeAdImple.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            // INVISIBLE rather than GONE keeps the rating's space, so the layout does not shift.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // All views are registered and filled before the ad is attached.
        adView.setNativeAd(nativeAd);
        holder.container.setVisibility(View.GONE);

    }
}
