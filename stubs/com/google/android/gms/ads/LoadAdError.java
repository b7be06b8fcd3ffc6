// Stand-in for LoadAdError (Google Mobile Ads, not served here).
package com.google.android.gms.ads;

public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
