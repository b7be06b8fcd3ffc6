/*
 * Runs the edge-light settings screen of KbJalneTorActivity under Robolectric and checks its
 * controls end to end. Covered are the master switch starting and stopping the edge service and
 * unlocking the other controls, the overlay-permission card, the style radios, the colour picker
 * and gradient switch, and sliders that store values and publish live previews over EventBus.
 * Preferences outlive the activity within a test, so a reopened screen reads what an earlier one
 * stored. Most tests start from openWithEdgeOn, which turns the edge on and clears the
 * started-service record.
 */
package app.jalnetor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.FlasheSideSerive;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbJalneTorActivity;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import picker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class JalneTorSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preferences file the screen writes to, which every stored-value assertion
     * relies on.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("BlockerPrefrences", 0);
    /**
     * Latest preview holder received while the test is registered on EventBus; set by onPreview.
     */
    private EdgeSettingsHolder preview;

    @Before
    public void allowOverlays() {
        // Overlay permission is granted by default so the cards are usable; the permission test
        // revokes it itself.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private static JalneTorSettingsFragment settings(ActivityController<KbJalneTorActivity> controller) {
        // The edge settings fragment is expected to be the first fragment the activity adds.
        return (JalneTorSettingsFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    private JalneTorSettingsFragment openWithEdgeOn() {
        JalneTorSettingsFragment fragment = settings(Robolectric.buildActivity(KbJalneTorActivity.class).setup());
        fragment.edgeSwitch.performClick();
        // Clearing after the click drops the start it caused, so a test's next
        // getNextStartedService sees only its own starts.
        shadowOf(app).clearStartedServices();
        return fragment;
    }

    /**
     * Makes the ActivityManager report only this service as running; the stop assertions are made
     * after this call.
     */
    private void markRunning(Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, service);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    /**
     * Simulates a drag: down at fraction from of the width, then a move and an up at fraction, all
     * at mid height; equal from and fraction gives a touch that leaves the thumb in place.
     */
    private static void drag(SeekBar bar, float from, float fraction) {
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * With default EventBus threading this runs on the posting thread, so preview is set before
     * the drag returns.
     */
    @Subscribe
    public void onPreview(EdgeSettingsHolder holder) {
        preview = holder;
    }

    @Test
    public void masterSwitchStartsTheEdgeAndUnlocksControlsThenStopsAndLocksThem() {
        JalneTorSettingsFragment fragment = settings(Robolectric.buildActivity(KbJalneTorActivity.class).setup());
        // Edge light starts off, so the sliders are locked.
        assertFalse(fragment.opacitySeekBar.isEnabled());
        shadowOf(app).clearStartedServices();
        fragment.edgeSwitch.performClick();
        assertEquals(RoundeEdgeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(fragment.opacitySeekBar.isEnabled() && fragment.galaxyRadio.isEnabled());
        assertTrue(prefs.getBoolean("edgelightenabled", false));

        markRunning(RoundeEdgeService.class);
        // Turning off stops the running service, locks the controls again and stores false.
        fragment.edgeSwitch.performClick();
        assertEquals(RoundeEdgeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(fragment.opacitySeekBar.isEnabled());
        assertFalse(fragment.galaxyRadio.isEnabled());
        assertFalse(prefs.getBoolean("edgelightenabled", true));
        fragment.rootView.findViewById(R.id.rel_edge_opacity).performClick();
        // A locked row still answers a click, with a toast instead of opening.
        assertEquals("Enable edge light feature first", ShadowToast.getTextOfLatestToast());

        markRunning(FlasheSideSerive.class);
        // With the flashing service reported as running, an on and off cycle stops that service
        // rather than RoundeEdgeService.
        fragment.edgeSwitch.performClick();
        fragment.edgeSwitch.performClick();
        assertEquals(FlasheSideSerive.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void overlayCardAsksForThePermissionAndShowsTheCardsWhenGranted() {
        // Revoked before the activity is built, so the screen starts with the main card hidden.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<KbJalneTorActivity> controller = Robolectric.buildActivity(KbJalneTorActivity.class).setup();
        JalneTorSettingsFragment fragment = settings(controller);
        assertFalse(fragment.rootView.findViewById(R.id.card_main).isShown());
        fragment.enableSwitch.performClick();
        ShadowActivity screen = shadowOf(controller.get());
        ShadowActivity.IntentForResult asked = screen.getNextStartedActivityForResult();
        // The permission request goes out for a result with request code 1001.
        assertEquals(1001, asked.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        // The permission is granted before the result arrives; the main card then shows and the
        // top prompt card is gone.
        screen.receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(fragment.rootView.findViewById(R.id.card_main).isShown());
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.cardTop).getVisibility());
    }

    @Test
    public void styleRadiosStoreTheTypePreviewItAndOnlyGalaxyShowsTheColourCard() {
        JalneTorSettingsFragment fragment = openWithEdgeOn();
        View colourCard = fragment.rootView.findViewById(R.id.cardColor);
        fragment.flashingRadio.performClick();
        // Flashing is stored as type 1 and starts FlasheSideSerive; galaxy is type 2 and is the
        // only style shown here with the colour card visible.
        assertEquals(1, prefs.getInt("edgelighttype", 0));
        assertEquals(FlasheSideSerive.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(View.GONE, colourCard.getVisibility());
        fragment.galaxyRadio.performClick();
        // No toast means the controls were unlocked when the radio was clicked.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(2, prefs.getInt("edgelighttype", 0));
        assertEquals(View.VISIBLE, colourCard.getVisibility());
    }

    @Test
    public void colourPickerOkStoresTheColourAndTintsTheSwatchAndGradientSwitchHidesTheSecond() {
        JalneTorSettingsFragment fragment = openWithEdgeOn();
        fragment.color1Image.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The picker wheel is the first child of the dialog's custom view.
        ColorPickerView wheel = (ColorPickerView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // A touch at 90% of the width on the centre line picks some colour; the test reads it back
        // rather than predicting it.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.9f, wheel.getHeight() / 2f, 0));
        int chosen = wheel.getSelectedColor();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the OK click before the stored colour is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chosen, prefs.getInt("edgecornerColor1", 0));
        assertEquals(new PorterDuffColorFilter(chosen, PorterDuff.Mode.SRC_ATOP), fragment.color1Image.getColorFilter());

        fragment.gradientSwitch.performClick();
        // Gradient starts on, so one click turns it off, stores false and hides the second colour
        // row.
        assertFalse(prefs.getBoolean("gradEnabled", true));
        assertEquals(View.GONE, fragment.rootView.findViewById(R.id.color_rel_4).getVisibility());
    }

    @Test
    public void slidersStoreOnReleaseAndPreviewLiveAndTheRadiusReopensWhereItWasLeft() {
        JalneTorSettingsFragment fragment = openWithEdgeOn();
        // Registered only for the slider drags, so preview holds the holder posted while dragging.
        EventBus.getDefault().register(this);
        drag(fragment.opacitySeekBar, 0.5f, 0.3f);
        int opacity = fragment.opacitySeekBar.getProgress();
        assertEquals(opacity, prefs.getFloat("edgecornerOpacity", 0), 0);
        // The live preview carries the opacity progress in its colorValue field.
        assertEquals(opacity, preview.colorValue);
        drag(fragment.speedSeekBar, 0.5f, 1f);
        // Dragging to the far end stores 1000 as the speed.
        assertEquals(1000L, prefs.getLong("edgecornerSpeed", 0));
        drag(fragment.radiusSeekBar, 0.5f, 0.6f);
        int radius = fragment.radiusSeekBar.getProgress();
        // The radius is stored 20 below the bar's progress, so a progress of 60 stores 40.
        assertEquals(radius - 20, prefs.getFloat("edgecornerRadius", 0), 0);
        EventBus.getDefault().unregister(this);
        // the edge restarts at the touch and again once the new display time is saved
        shadowOf(app).clearStartedServices();
        drag(fragment.durationSeekBar, 0.5f, 0.8f);
        // Display time is stored as progress times 1000.
        assertEquals(fragment.durationSeekBar.getProgress() * 1000L, prefs.getLong("edgecornerTime", 0));
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNotNull(shadowOf(app).getNextStartedService());

        // A fresh activity reads the stored radius back and adds the 20 again, so the bar reopens
        // at the same progress.
        JalneTorSettingsFragment reopened = settings(Robolectric.buildActivity(KbJalneTorActivity.class).setup());
        assertEquals(radius, reopened.radiusSeekBar.getProgress());
        // a touch that does not move the thumb keeps the stored values
        drag(reopened.radiusSeekBar, 0.6f, 0.6f);
        drag(reopened.opacitySeekBar, 0.3f, 0.3f);
        assertEquals(radius - 20, prefs.getFloat("edgecornerRadius", 0), 0);
        assertEquals(opacity, prefs.getFloat("edgecornerOpacity", 0), 0);
    }

    @Test
    public void leavingTheScreenStopsThePreviewService() {
        ActivityController<KbJalneTorActivity> controller = Robolectric.buildActivity(KbJalneTorActivity.class).setup();
        markRunning(RoundeEdgeService.class);
        // Pausing and stopping the activity stops the running edge service.
        controller.pause().stop();
        assertEquals(RoundeEdgeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
