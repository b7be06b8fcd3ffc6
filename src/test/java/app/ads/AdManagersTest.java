/*
 * Runs under Robolectric. It checks that InterstitialAdManager.showAdOrProceed still starts the
 * given intent and advances the stored counter when no interstitial is loaded. It starts from the
 * default counter, then from a counter preset to 2 with the finish flag on.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.blocker.BlockerPrefs;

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
        // Runs any tasks queued on the main looper, so work posted by the constructor is done
        // before interstitialAd is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InterstitialAdManager.interstitialAd);

        Intent next = new Intent("next");
        manager.showAdOrProceed(next, false, true);
        assertEquals(1, prefs.getInterAdCounter());
        assertEquals(next, shadowOf(activity).getNextStartedActivity());

        prefs.setInterAdCounter(2);
        // Preset 2 becomes 3, and passing true as the second argument makes the calling activity
        // finish.
        manager.showAdOrProceed(next, true, true);
        assertEquals(3, prefs.getInterAdCounter());
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
