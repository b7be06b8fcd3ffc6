/*
 * Exercises KbNotiListenerService in three ways. A notification from an app with a stored colour
 * row starts RoundeEdgeService with the title, text, package and both colours. An app without a
 * row starts it only once it is the default SMS app. The service's broadcast commands remove one
 * or all active notifications. setUp gives each test the same state: it drops the cached database,
 * makes AsyncTask work run inline, grants overlay drawing, turns on both prefs, installs three
 * packages and stores one colour row, all before the service is created. Notifications are added
 * to the shadow's active list and handed to onNotificationPosted directly.
 */
package com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.AppRoomDb;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephony;

import java.time.Duration;

import app.jalnetor.settings.AppColorEntity;
import app.jalnetor.settings.JalneTorPrefs;

@RunWith(RobolectricTestRunner.class)
public class KbNotiListenerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private KbNotiListenerService service;

    @Before
    public void setUp() {
        // Drops the database cached by an earlier test; closeFile closes its helper afterwards, so
        // each test inserts into and reads from its own database.
        AppRoomDb.instance = null;
        // AsyncTask work then runs on the calling thread at once, so database work the service
        // starts finishes before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowSettings.setCanDrawOverlays(true);
        JalneTorPrefs prefs = new JalneTorPrefs(app);
        prefs.setJalneTorEnabled(true);
        prefs.setNotificationEnabled(true);
        // Only these three packages are installed. com.chat, inserted in the first test, stays
        // uninstalled.
        for (String pkg : new String[]{"com.mail", "com.other", "com.sms"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        AppColorEntity row = new AppColorEntity();
        row.packageName = "com.mail";
        // Opaque ARGB values. The first test expects them unchanged in the color1 and color2
        // extras.
        row.color1 = 0xFF102030;
        row.color2 = 0xFFFFFFFF;
        AppRoomDb.getInstance(app).getAppDao().insert(row);
        service = Robolectric.buildService(KbNotiListenerService.class).create().get();
    }

    @After
    public void closeFile() {
        // Closes the database's open helper before the next test's setUp replaces the cached
        // instance.
        AppRoomDb.instance.openHelper.close();
    }

    private StatusBarNotification post(String pkg) {
        return post(pkg, "Anna");
    }

    private StatusBarNotification post(String pkg, String title) {
        Notification notification = new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(title).setContentText("Lunch?").build();
        // Uses the current active count plus one as the id, so each post gets a new id and key.
        // The key is then used to fetch the StatusBarNotification the shadow built.
        String key = shadowOf(service).addActiveNotification(pkg, service.getActiveNotifications().length + 1, notification);
        StatusBarNotification sbn = service.getActiveNotifications(new String[]{key})[0];
        // Delivered the way the system would deliver it. Idling then runs whatever the service
        // posted to the main looper.
        service.onNotificationPosted(sbn);
        shadowOf(Looper.getMainLooper()).idle();
        return sbn;
    }

    @Test
    public void storedAppLightsTheEdgeOnceAndTheListIsRefreshed() {
        // Adds a row with no colours for an uninstalled package, alongside the com.mail row. Only
        // com.mail is posted.
        AppColorEntity chat = new AppColorEntity();
        chat.packageName = "com.chat";
        AppRoomDb.getInstance(app).getAppDao().insert(chat);
        post("com.mail");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RoundeEdgeService.class.getName(), started.getComponent().getClassName());
        assertEquals("Anna", started.getStringExtra("pName"));
        assertEquals("com.mail", started.getStringExtra("package"));
        assertEquals("Lunch?", started.getStringExtra("message"));
        assertEquals(0xFF102030, started.getIntExtra("color1", 0));
        assertEquals(0xFFFFFFFF, started.getIntExtra("color2", 0));
        // status is 1 for this stored app and 0 in the default-SMS case of the next test.
        assertEquals(1, started.getIntExtra("status", 0));

        // 4000 ms plus a 1000 ms margin of fake time lets delayed work run. The list then holds
        // only the mail entry, with the notification title as label, its text as title, and icon
        // bytes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000 + 1000));
        assertEquals(1, service.notifications.size());
        assertEquals("com.mail", service.notifications.get(0).packageName);
        assertEquals("Anna", service.notifications.get(0).label);
        assertEquals("Lunch?", service.notifications.get(0).title);
        assertNotNull(service.notifications.get(0).iconBytes);

        // Clearing first means the checks below see only what the second post starts.
        shadowOf(app).clearStartedServices();
        // A null title arrives as an empty pName extra. The following assertNull shows this post
        // started exactly one service.
        post("com.mail", null);
        assertEquals("", shadowOf(app).getNextStartedService().getStringExtra("pName"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void appNotInTheStoreLightsOnlyAsDefaultSmsApp() {
        // com.other is installed but has no colour row and is not the default SMS app, so no
        // service starts.
        post("com.other");
        assertNull(shadowOf(app).getNextStartedService());

        // Once com.sms is the default SMS package, it lights with status 0 despite having no row.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.sms");
        post("com.sms");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(0, started.getIntExtra("status", -1));
    }

    @Test
    public void commandsClearOneOrAllNotifications() {
        post("com.mail");
        StatusBarNotification other = post("com.other");
        // setPackage keeps the broadcast inside this application. 'clearnoti' with a key removes
        // that one notification, so 1 of the 2 remains.
        app.sendBroadcast(new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE").setPackage(app.getPackageName())
                .putExtra("command", "clearnoti").putExtra("idNotyRemove", other.getKey()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.getActiveNotifications().length);
        assertEquals("com.mail", service.getActiveNotifications()[0].getPackageName());

        // 'clearallnoti' takes no key and leaves 0 active notifications.
        app.sendBroadcast(new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE").setPackage(app.getPackageName())
                .putExtra("command", "clearallnoti"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.getActiveNotifications().length);
    }
}
