// Stand-in for Material's TabIndicatorInterpolator: places the tab indicator between two tabs.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.animation.Interpolation;

public class TabIndicatorInterpolator {
    /** The bounds a tab gives its indicator; no tab gives empty bounds. */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Slides the indicator's left and right edges from the start tab to the end tab as offset goes from 0 to 1. */
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
        RectF start = calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF end = calculateIndicatorWidthForTab(tabLayout, endTab);
        indicator.setBounds((int) Interpolation.lerp(start.left, end.left, 0.0f, 1.0f, offset),
                indicator.getBounds().top,
                (int) Interpolation.lerp(start.right, end.right, 0.0f, 1.0f, offset),
                indicator.getBounds().bottom);
    }
}
