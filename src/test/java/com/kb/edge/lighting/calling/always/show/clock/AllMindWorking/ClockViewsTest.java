/*
 * Checks that clock row views from the watch gallery adapter keep themselves current once they are
 * attached to a window. The analogue clock advances its second hand on a one-second timer and its
 * minute hand on the system time-tick broadcast. The digital watch rewrites its text every second.
 * Robolectric's paused main looper is advanced by hand, so every timer step runs inside idleFor.
 */
package com.kb.edge.lighting.calling.always.show.clock.AllMindWorking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kb.always.on.amoled.display.edge.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.blocker.WatchesAdapter;

@RunWith(RobolectricTestRunner.class)
public class ClockViewsTest {

    /**
     * Builds the gallery row at the given position and attaches it as the activity's content.
     * Running the looper lets attach-time work such as starting timers happen before the test
     * reads any state.
     */
    private View attachedRow(int style) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = new WatchesAdapter(activity, 14).getView(style, null, new FrameLayout(activity));
        activity.setContentView(row);
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    @Test
    public void wristClockMovesItsSecondHandEachSecondAndItsMinuteHandOnTimeTicks() {
        WristClock clock = attachedRow(4).findViewById(R.id.clock);
        // The first second passes before the baseline is read, so the readings start from a
        // running timer and not from the initial draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float second = clock.secondAngle;
        float minute = clock.minuteFraction;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each second turns the second hand 6 degrees and wraps at 360. For example, 357 becomes
        // 3.
        assertEquals((second + 6) % 360, clock.secondAngle, 0.01);

        // By now 62 seconds have passed since the minute value was read: 1 second, then another
        // second, then 60 more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The minute hand is only expected to move when this tick arrives. Sending the broadcast
        // after the idle is what makes it pick up the full 62 seconds.
        clock.getContext().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        // Sixty-two seconds is 62/60 minutes, wrapped at 60. For example, a reading of 10.5 is
        // expected to become about 11.53.
        assertEquals((minute + 62 / 60f) % 60, clock.minuteFraction, 0.01);
    }

    @Test
    public void digitalWatchRewritesItsTimeEverySecond() {
        CustomDigitalWatch watch = attachedRow(3).findViewById(R.id.digitalClock_show2);
        // The watch must already show a time as soon as it is attached, before any timer step has
        // run.
        assertNotEquals("", watch.getText().toString());
        // Clearing the text first proves that the next value comes from the one-second refresh and
        // not from the first fill.
        watch.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(android.text.format.DateFormat.format("hh:mm", System.currentTimeMillis()).toString(),
                watch.getText().toString());
    }
}
