/*
 * Pairs a native ad view with a container that NativeAdPopulator hides once the ad is bound.
 */
package app.ads;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdHolder {
    public NativeAdView adView;
    public ConstraintLayout container;
}
