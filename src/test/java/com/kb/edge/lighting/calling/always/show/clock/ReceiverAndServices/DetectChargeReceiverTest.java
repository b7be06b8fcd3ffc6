/*
 * Sends power connect and disconnect broadcasts and checks two effects: the charging state stored
 * in BlockerPrefs, and whether an open KbScreenLockerActivity is finished under the stored charge
 * option. Each case writes the option, opens a fresh locker, then sends broadcasts that run to
 * completion on the main looper.
 */
package com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbScreenLockerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.blocker.BlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class DetectChargeReceiverTest {

    private KbScreenLockerActivity openLocker(BlockerPrefs prefs, int chargeOption) {
        // Writes the raw keys as they stand. apply() updates the in-memory values at once, so the
        // locker built on the next line already reads them.
        prefs.prefs.edit().putInt("charg_optios", chargeOption).putBoolean("u_msgcode", true).apply();
        return Robolectric.buildActivity(KbScreenLockerActivity.class).setup().get();
    }

    private void send(Application app, String action) {
        app.sendBroadcast(new Intent(action));
        // Under Robolectric sendBroadcast only queues delivery. Idling the main looper runs the
        // receivers before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plugAndUnplugStoreTheStateAndCloseALockerTheOptionNoLongerAllows() {
        Application app = RuntimeEnvironment.getApplication();
        BlockerPrefs prefs = new BlockerPrefs(app);

        // Option 2: while power is connected the locker stays open. On unplug it is finished and
        // the locker-shown flag is cleared.
        KbScreenLockerActivity locker = openLocker(prefs, 2);
        send(app, Intent.ACTION_POWER_CONNECTED);
        assertTrue(prefs.getChargingStatus());
        assertFalse(locker.isFinishing());
        send(app, Intent.ACTION_POWER_DISCONNECTED);
        assertFalse(prefs.getChargingStatus());
        assertTrue(locker.isFinishing());
        assertFalse(prefs.getLockerShown());

        // Option 3: connecting power finishes the locker.
        locker = openLocker(prefs, 3);
        send(app, Intent.ACTION_POWER_CONNECTED);
        assertTrue(locker.isFinishing());

        // Option 1: neither broadcast closes the locker, and the locker-shown flag ends true.
        locker = openLocker(prefs, 1);
        send(app, Intent.ACTION_POWER_DISCONNECTED);
        send(app, Intent.ACTION_POWER_CONNECTED);
        assertFalse(locker.isFinishing());
        assertEquals(true, prefs.getLockerShown());
    }
}
