// Stand-in for Material's TabIndicatorInterpolator (obfuscated a): places the tab indicator between two tabs.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.animation.Interpolation;

public class a_2 {
    /** The bounds a tab gives its indicator; no tab gives empty bounds. */
    public static RectF a(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Slides the indicator's left and right edges from the start tab to the end tab as offset goes from 0 to 1. */
    public void b(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
        RectF start = a(tabLayout, startTab);
        RectF end = a(tabLayout, endTab);
        indicator.setBounds((int) Interpolation.lerp(start.left, end.left, 0.0f, 1.0f, offset),
                indicator.getBounds().top,
                (int) Interpolation.lerp(start.right, end.right, 0.0f, 1.0f, offset),
                indicator.getBounds().bottom);
    }
}
