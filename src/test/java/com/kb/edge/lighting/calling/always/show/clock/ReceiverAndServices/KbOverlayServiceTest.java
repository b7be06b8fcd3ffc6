/*
 * Tests KbOverlayService, the foreground service that reacts to screen-off, screen-on and boot
 * broadcasts. It decides whether to open KbScreenLockerActivity from BlockerPrefs, the sticky
 * battery level and, on a secure device, the lock timeout. startService publishes an 80% battery,
 * makes AsyncTask work run inline, and creates and starts the service. Each test then changes a
 * pref or sends broadcasts and checks which activity or service was started.
 */
package com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbScreenLockerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import app.blocker.BlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class KbOverlayServiceTest {
    private Application app;
    private BlockerPrefs prefs;
    private KbOverlayService service;

    @Before
    public void startService() {
        app = RuntimeEnvironment.getApplication();
        prefs = new BlockerPrefs(app);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Sent before the service starts, so a battery receiver it registers is handed this sticky
        // value at once.
        battery(80);
        // Calls onCreate, then onStartCommand with flags 0 and start id 1, as a start request
        // would.
        service = Robolectric.buildService(KbOverlayService.class).create().startCommand(0, 1).get();
    }

    private void battery(int level) {
        // With EXTRA_SCALE 100 the level reads directly as a percent, so 20 means 20%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Turns the screen off and tells whether the locker was opened. */
    private boolean screenOffOpensLocker() {
        // Empties the started-activity queue so the check below sees only what this screen-off
        // causes.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // 600 ms of fake time lets delayed work posted by the screen-off run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return false;
        }
        assertEquals(KbScreenLockerActivity.class.getName(), started.getComponent().getClassName());
        return true;
    }

    @Test
    public void goesForegroundWithItsNotification() {
        // The service must run in the foreground with notification id 2, titled 'Always On
        // Display'.
        assertEquals(2, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("Always On Display", shadowOf(service).getLastForegroundNotification()
                .extras.getCharSequence("android.title").toString());
    }

    @Test
    public void screenOffOpensTheLockerWhenTheChargeOptionAllows() {
        // With stored defaults and no charger, the locker opens and the locker-shown flag is set.
        assertTrue(screenOffOpensLocker());
        assertTrue(prefs.getLockerShown());

        // Option 2 opens the locker only while charging. Option 3 below opens it only while not
        // charging.
        prefs.prefs.edit().putInt("charg_optios", 2).apply();
        assertEquals(false, screenOffOpensLocker());
        prefs.setChargingStatus(true);
        assertTrue(screenOffOpensLocker());

        prefs.prefs.edit().putInt("charg_optios", 3).apply();
        assertEquals(false, screenOffOpensLocker());
        prefs.setChargingStatus(false);
        assertTrue(screenOffOpensLocker());
    }

    @Test
    public void noLockerWhenOffDuringACallOrOnLowBatteryWithSaverOn() {
        prefs.setAodEnabled(false);
        // Each blocking cause is set alone and reset afterwards, so only one cause is tested at a
        // time.
        assertEquals(false, screenOffOpensLocker());
        prefs.setAodEnabled(true);

        prefs.setCallActive(true);
        assertEquals(false, screenOffOpensLocker());
        prefs.setCallActive(false);

        // At 20% with saver off the locker still opens. With saver on, 20% blocks it and 31% opens
        // it again, so the cut-off lies between those levels.
        battery(20);
        assertTrue(screenOffOpensLocker());
        prefs.setBatteryMode(true);
        assertEquals(false, screenOffOpensLocker());
        battery(31);
        assertTrue(screenOffOpensLocker());
    }

    @Test
    public void onASecureDeviceTheLockWaitsForTheTimeoutAndScreenOnDropsAnEarlierWait() {
        // The device is secure with a 5000 ms lock timeout. The first screen-off starts a wait due
        // at 5000 ms, and the screen-on at 1000 ms must cancel it.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCK_SCREEN_LOCK_AFTER_TIMEOUT, 5000);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // This screen-off comes at 2000 ms and starts a fresh wait. There is nothing at 600 ms or
        // at 3600 ms, which is past the cancelled 5000 ms mark. The locker opens by 5600 ms.
        assertFalse(screenOffOpensLocker());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(KbScreenLockerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenTheDisplayIsOn() {
        // Empties the started-service queue, including the service's own start.
        while (shadowOf(app).getNextStartedService() != null) { }
        // Boot starts this service while the display pref is on. With it off, nothing starts.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KbOverlayService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        prefs.setAodEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
