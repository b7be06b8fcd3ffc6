/*
 * Draws the tab indicator so that it fades under the start tab for the first half of a swipe and
 * under the end tab for the second half, instead of sliding between them.
 */
package app.tabs.fade;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import app.animation.Interpolation;

public class FadeTabIndicator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable drawable) {
        // The indicator switches tabs at the midpoint of the swipe, and an offset of exactly 0.5
        // already counts as the end tab.
        View selected = offset < 0.5f ? startTab : endTab;
        RectF indicatorBounds = calculateIndicatorWidthForTab(tabLayout, selected);
        float alpha = offset < 0.5f ? Interpolation.lerp(1.0f, 0.0f, 0.0f, 0.5f, offset) : Interpolation.lerp(0.0f, 1.0f, 0.5f, 1.0f, offset);
        // Only left and right change; the drawable keeps its current top and bottom.
        drawable.setBounds((int) indicatorBounds.left, drawable.getBounds().top, (int) indicatorBounds.right, drawable.getBounds().bottom);
        // Alpha in the range 0 to 1 maps to the drawable's 0 to 255 range with truncation, so 0.5
        // gives 127.
        drawable.setAlpha((int) (255.0f * alpha));
    }
}
