/*
 * Robolectric test that SplashActivity copies remote-config values into 'BlockerPrefrences' only
 * when the fetched cache holds them. It reaches the default RemoteConfigClient through
 * FirebaseInstance's component runtime and writes straight into its fetched-configs cache, so the
 * next SplashActivity build reads those values without any network fetch.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import core.FirebaseInstance;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigComponent;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void remoteValuesReachThePreferencesOnlyWhenTheFetchBringsSome() {
        RemoteConfigClient config = ((RemoteConfigComponent) FirebaseInstance.getInstance().componentRuntime
                .get(RemoteConfigComponent.class)).getDefault();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = splash.getSharedPreferences("BlockerPrefrences", 0);
        // With an empty fetch, the first build writes neither key.
        assertFalse(prefs.contains("setBannerEdge"));
        assertFalse(prefs.contains("InterAdShownAfterClick"));

        try {
            // Values go in as strings. The test expects 'inter_counter' to be stored as the int 4,
            // 'banner_edge' as true, and 'inter_splash' = false to set both setIntersSplash and
            // setIntersApply to false.
            config.fetchHandler.fetchedConfigsCache.values.put("inter_counter", "4");
            config.fetchHandler.fetchedConfigsCache.values.put("banner_edge", "true");
            config.fetchHandler.fetchedConfigsCache.values.put("inter_splash", "false");
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(4, prefs.getInt("InterAdShownAfterClick", 0));
            assertTrue(prefs.getBoolean("setBannerEdge", false));
            assertFalse(prefs.getBoolean("setIntersSplash", true));
            assertFalse(prefs.getBoolean("setIntersApply", true));
        } finally {
            // Both the fetched cache and the activated cache are cleared, so these values do not
            // carry over into other tests that reach the same client.
            config.fetchHandler.fetchedConfigsCache.values.clear();
            config.valueGetter.activatedCache.clear();
        }
    }
}
