package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.blocker.BlockerPrefs;

import com.kb.always.on.amoled.display.edge.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    @Test
    public void interstitialGateGoesOnBelowAndAtTheThresholdWhenNoAdFills() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlockerPrefs prefs = new BlockerPrefs(activity);
        InterstitialAdManager manager = new InterstitialAdManager(activity, prefs);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InterstitialAdManager.interstitialAd);

        Intent next = new Intent("next");
        manager.showAdOrProceed(next, false, true);
        assertEquals(1, prefs.getInterAdCounter());
        assertEquals(next, shadowOf(activity).getNextStartedActivity());

        prefs.setInterAdCounter(2);
        manager.showAdOrProceed(next, true, true);
        assertEquals(3, prefs.getInterAdCounter());
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsOnlyWithItsFlagAndHidesWhenNoAdFills() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout banner = new FrameLayout(activity);
        banner.setId(R.id.banner_fbad);
        FrameLayout shimmer = new FrameLayout(activity);
        shimmer.setId(R.id.fl_shimemr);
        shimmer.setVisibility(View.GONE);
        root.addView(banner);
        root.addView(shimmer);
        activity.setContentView(root);

        BannerAdManager off = new BannerAdManager();
        off.loadBanner(activity, false);
        assertNull(off.adView);
        assertEquals(0, banner.getChildCount());

        BannerAdManager on = new BannerAdManager();
        on.loadBanner(activity, true);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertEquals(on.adView, banner.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
