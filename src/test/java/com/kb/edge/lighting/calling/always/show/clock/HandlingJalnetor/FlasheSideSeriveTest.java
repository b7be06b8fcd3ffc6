/*
 * Checks the flashing side border service. When started for a notification it runs in the
 * foreground, attaches a border overlay with a popup built from the intent extras, and hides the
 * overlay once the edge time has passed. It stops itself a while after that. A new start command
 * swaps in a fresh overlay. A start for a ringing call keeps the border showing until the service
 * is destroyed. Setup reuses the running-service and intent helpers from RoundeEdgeServiceTest.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.jalnetor.settings.JalneTorPrefs;

@RunWith(RobolectricTestRunner.class)
public class FlasheSideSeriveTest {

    /**
     * Turns the feature on and sets the edge time to 1000 ms. It then lists the service as running
     * so the service's own running check passes, and delivers one start command with start id 1.
     */
    private static ServiceController<FlasheSideSerive> start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        new JalneTorPrefs(app).setJalneTorEnabled(true);
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putLong("edgecornerTime", 1000).commit();
        RoundeEdgeServiceTest.markRunning(app, FlasheSideSerive.class);
        return Robolectric.buildService(FlasheSideSerive.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void flashingBorderShowsPopupHidesAndStopsAfterEdgeTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FlasheSideSerive> controller = start(RoundeEdgeServiceTest.edgeIntent(app, FlasheSideSerive.class));
        FlasheSideSerive service = controller.get();
        // Foreground notification id 3 is also used by the rounded edge service.
        assertEquals(3, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(service.rootView.isAttachedToWindow());
        assertEquals("Mail", service.achievementView.titleView.getText().toString());
        assertEquals("Hello", service.achievementView.messageView.getText().toString());
        // The popup's display duration of 2000 ms is separate from the 1000 ms edge time set in
        // start.
        assertEquals(2000, service.achievementView.displayDuration);

        // Once the 1000 ms edge time has passed, the overlay is hidden but stays attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, service.rootView.getVisibility());
        // a second event's start replaces the overlay and hides it again after the edge time
        View first = service.rootView;
        // A second start command, with start id 2, detaches the old overlay and attaches a new
        // one, so only one overlay is ever in the window.
        controller.startCommand(0, 2);
        assertFalse(first.isAttachedToWindow());
        assertTrue(service.rootView.isAttachedToWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, service.rootView.getVisibility());
        // After another 2000 ms the service stops itself. This gap matches the popup display
        // duration checked above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // Destroying the service removes its current overlay from the window.
        assertFalse(service.rootView.isAttachedToWindow());
    }

    @Test
    public void ringingCallKeepsTheBorderUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        // A start with callTrue set to 1 is the ringing path, and it carries none of the
        // notification extras.
        ServiceController<FlasheSideSerive> controller = start(new Intent(app, FlasheSideSerive.class).putExtra("callTrue", 1));
        // Waiting 3500 ms is longer than both the hide time and the self-stop time of the
        // notification path, yet the border stays visible and the service keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, controller.get().rootView.getVisibility());
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
    }
}
