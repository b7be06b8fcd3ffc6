/*
 * Checks the phone-state receiver that drives the edge light for calls. A ringing call starts the
 * rounded edge service with a call flag and marks a call as in progress in shared preferences.
 * Answering stops the service, but the in-call flag stays until the line goes idle. A missed call,
 * where ringing goes straight to idle, stops the service and clears the flag.
 */
package com.kb.edge.lighting.calling.always.show.clock.AllMindWorking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ReceiverCallingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Broadcasts a phone state change carrying a caller number. It then drains the main looper so
     * the receiver has run before anything is checked.
     */
    private void phone(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the in-call flag that the receiver keeps in the "BlockerPrefrences" store. It reads as
     * false when the key was never written.
     */
    private boolean inCall() {
        return app.getSharedPreferences("BlockerPrefrences", 0).getBoolean("ishaalarm", false);
    }

    @Test
    public void ringingLightsTheEdgeAnsweringOrMissingStopsIt() {
        // Overlay drawing is allowed first, because the ringing path is expected to start a
        // service that draws over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RoundeEdgeService.class.getName(), started.getComponent().getClassName());
        // The service is told that this start comes from a call through the callTrue extra set to
        // 1.
        assertEquals(1, started.getIntExtra("callTrue", 0));
        assertTrue(inCall());

        // Going off hook stops the edge service, yet the flag stays true while the call is active.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertEquals(RoundeEdgeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(inCall());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertFalse(inCall());

        // Ringing followed directly by idle is the missed-call path. It still has to stop the
        // service that ringing started.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(RoundeEdgeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(inCall());
    }
}
