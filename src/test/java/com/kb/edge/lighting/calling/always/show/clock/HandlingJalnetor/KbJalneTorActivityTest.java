/*
 * Checks the edge lighting settings screen. It shows two tabs in the navigation bar, labelled
 * Lightning and Notifications, which switch the pages of a view pager. On startup it asks for the
 * draw-over-other-apps permission by opening the system settings screen.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.kb.always.on.amoled.display.edge.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class KbJalneTorActivityTest {

    @Test
    public void showsTwoTabsEachWithItsPageAndAsksForOverlayPermission() {
        KbJalneTorActivity activity = Robolectric.buildActivity(KbJalneTorActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.navBar);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("Lightning", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Notifications", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The first page, with the enable checkbox, is on screen at launch, while the notification
        // list on the second page is not visible yet.
        assertTrue(pager.findViewById(R.id.check_button_settings_enable).isShown());
        assertFalse(pager.findViewById(R.id.recycler_view).isShown());
        // Clicking the second tab makes the pager show the recycler list and hide the first page.
        tabs.getChildAt(1).performClick();
        assertTrue(pager.findViewById(R.id.recycler_view).isShown());
        assertFalse(pager.findViewById(R.id.check_button_settings_enable).isShown());
        // The permission request is made at setup, before any tab click. It is expected as the
        // next started activity.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
    }
}
