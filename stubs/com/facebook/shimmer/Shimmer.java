// Stand-in for Facebook Shimmer's Shimmer (com.facebook.shimmer, an AAR not served here): the colours,
// alphas and duration of a highlight sweep, set through ColorHighlightBuilder under its obfuscated names.
package com.facebook.shimmer;

import android.graphics.Color;

public class Shimmer {
    /** The base colour. */
    public int d = 0x4CFFFFFF;
    public int highlightColor = Color.WHITE;
    public long duration = 1000;

    public static class ColorHighlightBuilder {
        public final Shimmer a = new Shimmer();

        /** setHighlightColor: keeps the highlight alpha. */
        public ColorHighlightBuilder h(int color) {
            a.highlightColor = (a.highlightColor & 0xFF000000) | (color & 0x00FFFFFF);
            return this;
        }

        /** setBaseAlpha */
        public ColorHighlightBuilder d(float alpha) {
            a.d = withAlpha(a.d, alpha);
            return this;
        }

        /** setHighlightAlpha */
        public ColorHighlightBuilder g(float alpha) {
            a.highlightColor = withAlpha(a.highlightColor, alpha);
            return this;
        }

        /** setDuration, in ms */
        public ColorHighlightBuilder f(long duration) {
            a.duration = duration;
            return this;
        }

        public Shimmer build() {
            return a;
        }

        private static int withAlpha(int color, float alpha) {
            int value = (int) (Math.min(1f, Math.max(0f, alpha)) * 255f);
            return (value << 24) | (color & 0x00FFFFFF);
        }
    }
}
