package app.clock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbScreenLockerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.blocker.BlockerPrefs;
import app.clock.listeners.OverlayFragment;

@RunWith(RobolectricTestRunner.class)
public class TapGestureListenerTest {

    private static View locker() {
        Robolectric.buildActivity(KbScreenLockerActivity.class).setup();
        return OverlayFragment.instance.getView();
    }

    private static long time;

    /** Sends one touch stroke through the y values, 20 ms apart; the next stroke starts 60 ms after it. */
    private static void stroke(View view, float... ys) {
        long down = time = Math.max(time, SystemClock.uptimeMillis());
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, action, 100, ys[i], 0));
        }
        time = down + 20 * ys.length + 60;
    }

    private static void tap(View view) {
        stroke(view, 200, 200);
    }

    private static void doubleTap(View view) {
        stroke(view, 200, 200);
        stroke(view, 200, 200);
    }

    private static void fling(View view) {
        stroke(view, 400, 300, 100);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void eachGestureOnTheLockerClosesItOnlyWhenItsSettingIsOn() {
        BlockerPrefs prefs = new BlockerPrefs(RuntimeEnvironment.getApplication());
        prefs.setLogin(false);
        prefs.setDuhurAlarm(false);
        View view = locker();
        tap(view);
        settle();
        doubleTap(view);
        settle();
        fling(view);
        settle();
        assertFalse(KbScreenLockerActivity.instance.isFinishing());

        prefs.setLogin(true);
        tap(view);
        settle();
        assertTrue(KbScreenLockerActivity.instance.isFinishing());

        prefs.setLogin(false);
        prefs.setDuhurAlarm(true);
        doubleTap(locker());
        settle();
        assertTrue(KbScreenLockerActivity.instance.isFinishing());

        prefs.setDuhurAlarm(false);
        prefs.setDuhurTime(true);
        fling(locker());
        settle();
        assertTrue(KbScreenLockerActivity.instance.isFinishing());
    }
}
