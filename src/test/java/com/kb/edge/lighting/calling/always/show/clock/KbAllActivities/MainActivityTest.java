/*
 * Robolectric tests of the main hub screen: each builds MainActivity through its full lifecycle,
 * clicks its views and dialogs, and checks the intents, services, preferences and visibilities
 * that follow. Shadows keep started activities and services in queues, and each getNext... call
 * takes one entry off, so the order of the assertions matters. Preferences committed before an
 * activity is built decide what its setup does, which is why the banner test builds twice. Work
 * posted to the main looper runs only when the test idles it, so the checks that depend on posted
 * work idle first.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbJalneTorActivity;
import com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions.DigitalClockesActivity;
import com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions.KbWatchAnalogActivity;
import com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions.PictureSelectionActivity;
import com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices.KbOverlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import app.blocker.BlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Overlay permission is not granted at first, so setup starts no service and shows a dialog
     * that leads to the system settings screen.
     */
    @Test
    public void overlayDialogAsksForThePermissionAndOnReturnTheAodStartsUntilSwitchedOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No service has started yet, because the AOD service waits for the overlay permission.
        assertNull(shadowOf(activity).getNextStartedService());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the click posted before the for-result queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", request.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), request.intent.getDataString());
        // Request code 0 is the code that receiveResult below routes the answer back with.
        assertEquals(0, request.requestCode);

        // The permission is granted before the result is delivered, so the activity finds it
        // granted when it handles the return.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(KbOverlayService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // The AOD button then turns the feature off: the test expects the stored flag to become
        // false and the same service to be stopped.
        activity.findViewById(R.id.btn_aod).performClick();
        assertFalse(new BlockerPrefs(activity).getAodEnabled());
        assertEquals(KbOverlayService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * The 'setBannerMain' flag in 'BlockerPrefrences' controls the banner and is read during
     * setup, so each case commits the flag and then builds a new activity.
     */
    @Test
    public void bannerLoadsOnlyWithItsFlagAndHidesWhenNoAdFills() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        prefs.edit().putBoolean("setBannerMain", false).commit();
        ViewGroup banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.banner_fbad);
        // With the flag off, no child view is added to the banner container.
        assertEquals(0, banner.getChildCount());

        prefs.edit().putBoolean("setBannerMain", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        banner = activity.findViewById(R.id.banner_fbad);
        // With the flag on, setup adds an AdView at index 0.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // No ad fills under Robolectric, so once the looper runs the failure path, both the
        // shimmer placeholder and the banner container are expected to be GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.fl_shimemr).getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void hubButtonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each button is paired by index with the activity class its click must start, so the two
        // arrays must keep the same length and order.
        int[] buttons = {R.id.btn_digital, R.id.btn_analog, R.id.btn_photo, R.id.btn_gallery, R.id.btn_settings,
                R.id.btn_memo, R.id.btn_edge};
        Class<?>[] screens = {DigitalClockesActivity.class, KbWatchAnalogActivity.class, PictureSelectionActivity.class,
                KbAllWatchesActivity.class, ClockCustomizationActivity.class, NoteWritingActivity.class,
                KbJalneTorActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes one intent per click, so each check sees only the
            // intent of the button just clicked.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void privacyDialogShowsThePolicyAndClosesWithItsButton() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_privacy).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.tv_privacy);
        // Polls at most 100 times, sleeping 20 ms and idling the looper each time (about 2 s in
        // total), and stops as soon as the policy text is non-empty. A timeout does not fail here;
        // the assertion below does.
        for (int i = 0; i < 100 && text.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text.getText().toString().contains("Privacy"));
        // The dialog's own close button dismisses it.
        dialog.findViewById(R.id.btn_privacy_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
