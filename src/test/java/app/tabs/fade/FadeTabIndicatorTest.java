/*
 * Checks that the fade tab indicator does not slide between two tabs. It snaps its bounds to
 * whichever tab is nearer the scroll offset and lowers its alpha part way through the move. One
 * indicator drawable is reused across two calls, so the second call starts from the bounds the
 * first one left.
 */
package app.tabs.fade;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FadeTabIndicatorTest {

    @Test
    public void indicatorJumpsUnderTheNearerTabAndFades() {
        TabLayout tabs = new TabLayout(RuntimeEnvironment.getApplication(), null);
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        // The two tabs sit side by side, each 100 px wide, so the indicator should land on either
        // 0..100 or 100..200.
        first.layout(0, 0, 100, 40);
        second.layout(100, 0, 200, 40);
        GradientDrawable indicator = new GradientDrawable();
        // The indicator starts under the first tab as a 4 px strip, and its top of 36 is expected
        // to survive both calls.
        indicator.setBounds(0, 36, 100, 40);

        // At offset 0.25 the first tab is nearer, so the bounds stay on it. Alpha 127 means the
        // drawable is drawn at about half opacity.
        new FadeTabIndicator().updateIndicatorForOffset(tabs, first, second, 0.25f, indicator);
        assertEquals(0, indicator.getBounds().left);
        assertEquals(100, indicator.getBounds().right);
        assertEquals(36, indicator.getBounds().top);
        assertEquals(127, indicator.getAlpha());

        // At offset 0.75 the second tab is nearer, so the bounds jump to 100..200. The alpha is
        // the same as at 0.25, so the fade is symmetric about the midpoint.
        new FadeTabIndicator().updateIndicatorForOffset(tabs, first, second, 0.75f, indicator);
        assertEquals(100, indicator.getBounds().left);
        assertEquals(200, indicator.getBounds().right);
        assertEquals(127, indicator.getAlpha());
    }
}
