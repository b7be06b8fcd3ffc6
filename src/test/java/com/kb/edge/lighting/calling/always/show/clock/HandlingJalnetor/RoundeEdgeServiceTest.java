/*
 * Checks the rounded edge service, which draws a coloured border overlay and a notification popup
 * built from the intent extras. The service listens on the default EventBus for settings previews.
 * It hides the popup when tapped and stops itself once its timers run out. When the popup is
 * turned off in settings, no popup is created at all. The two static helpers are shared with
 * FlasheSideSeriveTest.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;

import app.jalnetor.settings.EdgeSettingsHolder;
import app.jalnetor.settings.JalneTorPrefs;

@RunWith(RobolectricTestRunner.class)
public class RoundeEdgeServiceTest {

    /**
     * Replaces Robolectric's list of running services with a single entry for the given service
     * class, so a running check by that service sees itself.
     */
    static void markRunning(Application app, Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, service);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
    }

    /**
     * Builds the start intent for a notification from "Mail". color1 is the border colour and
     * color2 is the popup text colour. The "package" extra is the one whose application icon the
     * popup shows.
     */
    static Intent edgeIntent(Application app, Class<?> service) {
        return new Intent(app, service).putExtra("pName", "Mail").putExtra("message", "Hello")
                .putExtra("package", "com.mail").putExtra("color1", 0xFF102030)
                .putExtra("color2", 0xFFFFFFFF).putExtra("status", 1);
    }

    @Test
    public void galaxyEdgeShowsPopupFollowsPreviewAndStopsAfterEdgeTime() {
        Application app = RuntimeEnvironment.getApplication();
        new JalneTorPrefs(app).setJalneTorEnabled(true);
        markRunning(app, RoundeEdgeService.class);
        ColorDrawable icon = new ColorDrawable(Color.RED);
        // Registers a known icon so the popup can be checked to show this exact drawable instance.
        shadowOf(app.getPackageManager()).setApplicationIcon("com.mail", icon);
        ServiceController<RoundeEdgeService> controller = Robolectric.buildService(RoundeEdgeService.class,
                edgeIntent(app, RoundeEdgeService.class)).create().startCommand(0, 1);
        RoundeEdgeService service = controller.get();

        assertEquals(3, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(service.rootView.isAttachedToWindow());
        // 32 is the starting corner radius, before any preview has been posted.
        assertEquals(32f, service.gradientDrawable.getCornerRadius(), 0.01);
        assertEquals(View.VISIBLE, service.achievementView.getVisibility());
        assertTrue(service.achievementView.shown);
        assertEquals("Mail", service.achievementView.titleView.getText().toString());
        assertEquals("Hello", service.achievementView.messageView.getText().toString());
        // The message text takes its colour from the color2 extra.
        assertEquals(0xFFFFFFFF, service.achievementView.messageView.getCurrentTextColor());
        assertSame(icon, service.achievementView.imageLeft.getDrawable());

        EdgeSettingsHolder preview = new EdgeSettingsHolder();
        preview.size = 60;
        preview.fraction = 60f;
        // Posting a preview makes the corner radius go from 32 to 40 before the next line runs. So
        // the service is registered on the default bus and applies the preview on the posting
        // thread.
        EventBus.getDefault().post(preview);
        assertEquals(40f, service.gradientDrawable.getCornerRadius(), 0.01);

        // After 1500 ms the popup's open animation has finished: the root is fully opaque and the
        // content has grown to its target width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1f, service.achievementView.achRoot.getAlpha(), 0.01);
        assertEquals(service.achievementView.targetWidth, service.achievementView.content.getLayoutParams().width);
        // Tapping the popup content closes it, and after 1000 ms it is no longer marked as shown.
        service.achievementView.contentMain.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(service.achievementView.shown);

        // This wait brings the total time since the start to 1500 + 1000 + 3500 = 6000 ms, which
        // equals 4000 + 2000. By then the service has stopped itself and reset status from the
        // extra's 1 to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000 + 2000 - 2500));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, service.status);
        controller.destroy();
        assertFalse(service.rootView.isAttachedToWindow());
        // Destroying the service also unregisters it from EventBus, so later previews do not reach
        // a dead service.
        assertFalse(EventBus.getDefault().isRegistered(service));
    }

    @Test
    public void popupStaysHiddenWhenTurnedOff() {
        Application app = RuntimeEnvironment.getApplication();
        // With this setting on, the service still starts, but the popup is never created.
        new JalneTorPrefs(app).setJalneTorWithout(true);
        RoundeEdgeService service = Robolectric.buildService(RoundeEdgeService.class,
                edgeIntent(app, RoundeEdgeService.class)).create().startCommand(0, 1).get();
        assertNull(service.achievementView);
    }
}
