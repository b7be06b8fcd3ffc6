// Stand-in for Facebook Shimmer's Shimmer (com.facebook.shimmer, an AAR not served here): the colours,
// alphas and duration of a highlight sweep, set through its ColorHighlightBuilder.
package com.facebook.shimmer;

import android.graphics.Color;

public class Shimmer {
    public int baseColor = 0x4CFFFFFF;
    public int highlightColor = Color.WHITE;
    public long duration = 1000;

    public static class ColorHighlightBuilder {
        public final Shimmer shimmer = new Shimmer();

        /** Keeps the highlight alpha. */
        public ColorHighlightBuilder setHighlightColor(int color) {
            shimmer.highlightColor = (shimmer.highlightColor & 0xFF000000) | (color & 0x00FFFFFF);
            return this;
        }

        public ColorHighlightBuilder setBaseAlpha(float alpha) {
            shimmer.baseColor = withAlpha(shimmer.baseColor, alpha);
            return this;
        }

        public ColorHighlightBuilder setHighlightAlpha(float alpha) {
            shimmer.highlightColor = withAlpha(shimmer.highlightColor, alpha);
            return this;
        }

        /** In ms. */
        public ColorHighlightBuilder setDuration(long duration) {
            shimmer.duration = duration;
            return this;
        }

        public Shimmer build() {
            return shimmer;
        }

        private static int withAlpha(int color, float alpha) {
            int value = (int) (Math.min(1f, Math.max(0f, alpha)) * 255f);
            return (value << 24) | (color & 0x00FFFFFF);
        }
    }
}
