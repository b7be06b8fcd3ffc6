package app.ads2;

/** Stands in for Google Mobile Ads' preloadable ad formats. */
public enum AdFormat {
    Rewarded,
    Interstitial,
    AppOpen
}
