/*
 * Robolectric tests of the first-launch flow. PrivacyPolicyActivity shows the policy and uses the
 * 'firstTimeInside' flag in 'SpeakCallerName' to either wait for acceptance or forward at once.
 * TakingAccessActivity asks for READ_PHONE_STATE, then for overlay permission through a dialog,
 * and then moves on to SplashActivity. The static helpers idle the main looper, wait for the
 * policy text and read the next started activity; they are shared by the tests. The tests use
 * activity fields and callbacks directly (infoTextView, startButton, policyClicked,
 * onRequestPermissionsResult), so these must stay reachable from this package.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The policy is read on a thread of its own: wait for its text. */
    static void waitForPolicy(PrivacyPolicyActivity activity) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a looper idle (about 5 s). The loop returns
        // once the text is non-empty and does not fail on timeout; the caller's assertion does.
        for (int i = 0; i < 500 && activity.infoTextView.getText().length() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static String startedClass(android.app.Activity activity) {
        // Takes the next started activity off the shadow's queue. If nothing was started, the
        // intent is null and the getComponent call throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * On a fresh run the flag is missing, so the policy screen stays open, and Start is refused
     * until the checkbox is ticked.
     */
    @Test
    public void firstRunShowsThePolicyAndStartNeedsTheTickThatScrollingToTheEndGives() throws Exception {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        waitForPolicy(activity);
        assertTrue(activity.infoTextView.getText().toString().startsWith("Privacy Policy"));

        // Without the tick, Start only shows a toast and the activity stays open.
        activity.startButton.performClick();
        assertEquals("Please accept the terms and conditions.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ScrollView scroll = activity.findViewById(R.id.scrollEnd);
        // ScrollView clamps the offset, so passing the content's full height lands exactly at the
        // end of the scroll range.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // the frame that follows a scroll tells the observers (Robolectric draws no frames)
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // The scroll observer ticks the checkbox once the end is reached.
        assertTrue(((CheckBox) activity.findViewById(R.id.checkbox)).isChecked());

        activity.startButton.performClick();
        // Accepting clears the first-run flag. The read defaults to true, so a key that was never
        // written would fail this check.
        assertFalse(activity.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE)
                .getBoolean("firstTimeInside", true));
        assertEquals(TakingAccessActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunsGoByThePhoneStatePermission() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit()
                .putBoolean("firstTimeInside", false).commit();
        PrivacyPolicyActivity denied = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Permission denied: the permission screen is started and this screen finishes.
        assertEquals(TakingAccessActivity.class.getName(), startedClass(denied));
        assertTrue(denied.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PrivacyPolicyActivity granted = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Permission granted: the screen goes straight to splash.
        assertEquals(SplashActivity.class.getName(), startedClass(granted));
    }

    @Test
    public void onlinePolicyOpensWithANetworkAndToastsWithout() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // The click handler is called directly with a null view.
        activity.policyClicked(null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // With Robolectric's default active network, the link opens as an ACTION_VIEW intent for a
        // docs.google.com address.
        assertEquals("docs.google.com", view.getData().getHost());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network info makes the same call show a toast instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.policyClicked(null);
        assertEquals("No interent availabe !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allowAsksForPhoneStateThenForTheOverlayThroughTheDialog() {
        TakingAccessActivity activity = Robolectric.buildActivity(TakingAccessActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // Request code 1 must match the code passed to onRequestPermissionsResult below.
        assertEquals(1, asked.requestCode);
        // Drains any activity the click started, so the null check further down sees only new
        // starts.
        shadow.getNextStartedActivity();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The callback is called by hand with result 0, which is PERMISSION_GRANTED. The shadow
        // grant above keeps later permission checks in line with it.
        activity.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{0});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Please enable Draw Overlay"));
        // The negative button closes the dialog and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadow.getNextStartedActivity());

        activity.findViewById(R.id.btn_allow).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Pressing the dialog's "Ok" opens the system overlay settings for this package with
        // request code 200.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        assertEquals(200, settings.requestCode);

        // Both returns use result code 0, so the outcome is decided by the overlay permission at
        // that moment: without it the screen stays open.
        shadow.receiveResult(settings.intent, 0, null);
        // idleFor also runs tasks delayed by up to 100 ms, not just those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(activity.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        // With overlay permission granted, the same return starts SplashActivity and finishes the
        // screen.
        shadow.receiveResult(settings.intent, 0, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SplashActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }
}
