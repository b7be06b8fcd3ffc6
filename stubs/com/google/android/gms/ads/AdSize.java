// Stand-in for AdSize (Google Mobile Ads, not served here).
package com.google.android.gms.ads;

public class AdSize {
    /** 320x50 dp */
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    /** set for an anchored adaptive size */
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
