package app.ads2;

import android.graphics.drawable.Drawable;

/** Stands in for Google Mobile Ads' native ad image (NativeAd.Image): its drawable. */
public final class xw {
    public final Drawable b;

    public xw(Drawable drawable) {
        this.b = drawable;
    }
}
