/*
 * Checks the screen locker activity and its overlay fragment. Both are reached through static
 * instance fields set while they are alive. The overlay shows the chosen clock, the date, the
 * battery level from the sticky battery broadcast, a memo and incoming notifications. A music
 * panel appears only when a notification comes from an app that handles audio. Single tap, double
 * tap and fling gestures close the locker only when their setting is on. A background refresh task
 * updates the clock. A battery change in saver mode with locking off closes the locker, and
 * teardown clears the instance and stops refreshing.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.blocker.BlockerPrefs;
import app.blocker.NotificationItem;
import app.clock.listeners.OverlayFragment;

@RunWith(RobolectricTestRunner.class)
public class KbScreenLockerActivityTest {

    /**
     * Builds a notification row whose title is the label plus " title", with a small placeholder
     * icon byte array.
     */
    private static NotificationItem item(String label, String pkg) {
        NotificationItem n = new NotificationItem();
        n.label = label;
        n.title = label + " title";
        n.packageName = pkg;
        n.iconBytes = new byte[] {1, 2, 3};
        return n;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Each array holds the y positions of one stroke at a fixed x of 100. TAP is a down and an up
     * at the same point 20 ms apart. FLING moves from 400 to 100, 300 px upward in 40 ms.
     */
    private static final float[] TAP = {200, 200}, FLING = {400, 300, 100};

    /** Sends touch strokes (y values 20 ms apart) to a new locker's view; tells whether they closed it. */
    private static boolean strokesClose(float[]... strokes) {
        Robolectric.buildActivity(KbScreenLockerActivity.class).setup();
        View view = OverlayFragment.instance.getView();
        long down = SystemClock.uptimeMillis();
        for (float[] ys : strokes) {
            for (int i = 0; i < ys.length; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, action, 100, ys[i], 0));
            }
            down += 20 * ys.length + 60;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return KbScreenLockerActivity.instance.isFinishing();
    }

    @Test
    public void eachGestureClosesTheLockerOnlyWhenItsSettingIsOn() {
        BlockerPrefs prefs = new BlockerPrefs(RuntimeEnvironment.getApplication());
        prefs.setSingleTapEnabled(false);
        prefs.setDoubleTapEnabled(false);
        // With all gestures off, none of the three stroke patterns may close a locker. Since each
        // call returns false, every pattern is tried.
        assertFalse(strokesClose(TAP) || strokesClose(TAP, TAP) || strokesClose(FLING));
        prefs.setSingleTapEnabled(true);
        // Each case turns on only one setting, so a pass shows that gesture alone closed the
        // locker.
        assertTrue(strokesClose(TAP));
        prefs.setSingleTapEnabled(false);
        prefs.setDoubleTapEnabled(true);
        assertTrue(strokesClose(TAP, TAP));
        prefs.setDoubleTapEnabled(false);
        prefs.setFlingEnabled(true);
        assertTrue(strokesClose(FLING));
    }

    @Test
    public void lockerShowsClockDateBatteryMemoNotificationsAndMusicThenDismisses() {
        Application app = RuntimeEnvironment.getApplication();
        BlockerPrefs prefs = new BlockerPrefs(app);
        // Clock type 1 selects the S8 style digital clock and hides the analogue one.
        prefs.setClockType(1);
        prefs.setMemoText("Buy milk");
        prefs.setNotificationsShown(true);
        prefs.setMusicControl(true);
        // The battery level comes from the sticky battery broadcast, so it is sent before the
        // locker starts.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
        // Registers "com.player" as a handler for viewing audio media, which makes its
        // notifications count as music.
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.applicationInfo = new ApplicationInfo();
        player.activityInfo.applicationInfo.packageName = "com.player";
        player.activityInfo.packageName = "com.player";
        player.activityInfo.name = "Play";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://media/internal/audio/media"), "audio/*"), player);

        ActivityController<KbScreenLockerActivity> controller = Robolectric.buildActivity(KbScreenLockerActivity.class).setup();
        KbScreenLockerActivity locker = controller.get();
        assertSame(locker, KbScreenLockerActivity.instance);
        OverlayFragment overlay = OverlayFragment.instance;
        View root = overlay.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.new_digital_S8clock).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.clock).getVisibility());
        // The date reads as the short weekday, a comma, then the day and full month, in the
        // default locale.
        assertEquals(new SimpleDateFormat("EE").format(new Date()) + "," + new SimpleDateFormat("dd MMMM").format(new Date()),
                text(root, R.id.tv_date));
        assertEquals("57%", text(root, R.id.txt_battery));
        assertEquals("Buy milk", text(root, R.id.txt_memo));
        // The music panel stays hidden until a notification from a music app arrives.
        assertEquals(View.GONE, root.findViewById(R.id.ll_music).getVisibility());

        // Of the two notifications, only "Tunes" comes from the registered player, so it alone
        // fills the music panel.
        overlay.updateNotifications(new ArrayList<>(Arrays.asList(item("Mail", "com.mail"), item("Tunes", "com.player"))));
        ListView list = root.findViewById(R.id.grv_noti);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_music).getVisibility());
        assertEquals("Tunes", text(root, R.id.tv_music));
        root.findViewById(R.id.btn_play).performClick();
        // The play button dispatches two media key events, and the second is a play key-up.
        List<KeyEvent> keys = shadowOf(app.getSystemService(AudioManager.class)).getDispatchedMediaKeyEvents();
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, keys.get(1).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());
        // Clicking a list row copies that notification's label and title into the selection area.
        list.performItemClick(null, 0, 0);
        assertEquals("Mail", text(root, R.id.txt_select_title));
        assertEquals("Mail title", text(root, R.id.txt_select_data));

        // The flag is set just before dismissing to show that dismiss is what clears it.
        prefs.setLockerShown(true);
        locker.dismiss();
        assertTrue(locker.isFinishing());
        assertFalse(prefs.getLockerShown());
        controller.pause().stop().destroy();
        // Destroying the activity clears its static instance, so later code cannot reach a
        // finished locker.
        assertNull(KbScreenLockerActivity.instance);
    }

    @Test
    public void s7ClockRefreshesAndFollowsTheBatteryUntilTheScreenGoesAwayAndLowBatteryClosesTheLockerInSaverMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BlockerPrefs prefs = new BlockerPrefs(app);
        // Clock type 0 selects the S7 style digital clock, and without a saved memo the memo text
        // is empty.
        prefs.setClockType(0);
        prefs.setLocked(false);
        prefs.setBatteryMode(true);
        ActivityController<KbScreenLockerActivity> controller = Robolectric.buildActivity(KbScreenLockerActivity.class).setup();
        OverlayFragment overlay = OverlayFragment.instance;
        View s7 = overlay.getView().findViewById(R.id.new_digital_clock);
        assertEquals(View.VISIBLE, s7.getVisibility());
        assertEquals("", text(overlay.getView(), R.id.txt_memo));
        ((TextView) s7.findViewById(R.id.digital_hour)).setText("");
        // The refresh task runs on its own thread and posts its updates to the main looper. The
        // loop waits up to 300 times 10 ms, about 3 seconds, and drains the looper each time so
        // the posted update can land.
        new Thread(new app.clock.listeners.RefreshTask(overlay)).start();
        for (int i = 0; i < 300 && text(s7, R.id.digital_hour).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(text(s7, R.id.digital_hour).isEmpty());

        // A new sticky battery broadcast at 29 percent is delivered while the locker is showing.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 29));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("29%", text(s7, R.id.txt_batterys7));
        // In battery saver mode with locking off, this battery change closes the locker and clears
        // the shown flag.
        assertTrue(controller.get().isFinishing());
        assertFalse(prefs.getLockerShown());
        controller.pause().stop().destroy();
        // Tearing down the activity ends the overlay's refreshing, so the background task does not
        // keep updating a dead view.
        assertFalse(overlay.refreshing);
    }
}
