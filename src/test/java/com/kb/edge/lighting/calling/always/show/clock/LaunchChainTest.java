/*
 * Walks the first launch under Robolectric from the manifest's launcher intent through the privacy
 * screen, the access screen and the splash screen to MainActivity. Each next screen is built by
 * hand because Robolectric only records the intent a screen starts. Before each click the test
 * meets the screen's condition: the privacy ScrollView is scrolled to the end, then the
 * phone-state permission and overlay drawing are granted. On the splash screen it checks that the
 * consent request has begun, that an interstitial manager exists and that the continue button
 * stays hidden until five seconds of looper time pass. At the end every earlier screen must be
 * finishing.
 */
package com.kb.edge.lighting.calling.always.show.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.MainActivity;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.PrivacyPolicyActivity;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.SplashActivity;

import app.ads.AdsConsentManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    /** Sets up the activity the given one started, as the system would. */
    static Activity next(Activity from) {
        // Takes the oldest intent this activity started. If none was started this returns null,
        // and the next statement then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Loads the class named in the intent through the activity's own class loader. It then
        // runs that activity through create, start, resume and visible, passing the same intent.
        Activity started = Robolectric.buildActivity(
                ReflectionHelpers.loadClass(from.getClassLoader(), intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
        // Runs the work the new screen posted to the main looper during setup, so the caller sees
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @Test
    public void firstLaunchWalksFromThePrivacyGateToMainActivityWithThePermissionsGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof KbApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PrivacyPolicyActivity.class.getName(), launch.getComponent().getClassName());
        PrivacyPolicyActivity privacy =
                Robolectric.buildActivity(PrivacyPolicyActivity.class, launch).setup().get();
        ScrollView scroll = privacy.findViewById(R.id.scrollEnd);
        // ScrollView clamps scrollTo to its content, so 10000 lands at the bottom. The reflective
        // call to the hidden dispatchOnScrollChanged then notifies the view tree's scroll-changed
        // listeners.
        scroll.scrollTo(0, 10000);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        privacy.startButton.performClick();

        Activity access = next(privacy);
        // Both grants are in place before the allow click, so whatever the click checks already
        // sees them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        access.findViewById(R.id.btn_allow).performClick();

        SplashActivity splash = (SplashActivity) next(access);
        // The consent request must already have started during the splash screen's setup. Nothing
        // has been clicked on that screen yet.
        assertTrue(((consentimpl.ConsentInfoImpl) AdsConsentManager.instance.consentInformation).requestStarted);
        assertNotNull(splash.interstitialAdManager);
        assertEquals(View.GONE, splash.continueButton.getVisibility());
        // Advances fake main-looper time by 5 s, which runs every delayed post due by then, so the
        // hidden continue button can now be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        splash.continueButton.performClick();

        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(privacy.isFinishing() && access.isFinishing() && splash.isFinishing());
    }
}
