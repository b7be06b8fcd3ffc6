/*
 * Text view that shows the current time in a DateFormat pattern, hh:mm unless setFormat changes
 * it, and refreshes at each wall-clock second boundary while attached. Attaching creates a fresh
 * handler and tick runnable and runs the first tick at once. Each tick then reposts itself until
 * detaching sets the detached flag, which the next tick checks before it stops.
 */
package com.kb.edge.lighting.calling.always.show.clock.AllMindWorking;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.util.Calendar;

public class CustomDigitalWatch extends TextView {
    public Runnable tickRunnable;
    public Calendar calendar;
    public String format = "hh:mm";
    public boolean detached = false;
    public Handler handler;

    public CustomDigitalWatch(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
    }

    @Override
    public void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();

        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // Detaching only sets this flag, so at most one already-posted tick runs and ends
                // here without rescheduling.
                if (detached) return;

                calendar.setTimeInMillis(System.currentTimeMillis());
                setText(DateFormat.format(format, calendar));
                invalidate();

                // schedule the next tick at the start of the next second
                long now = SystemClock.uptimeMillis();
                // postAtTime uses the uptime clock, so the wait is taken from the wall clock: at
                // 12:00:00.300 the remainder is 300, giving next = now + 700.
                long next = now + (1000 - System.currentTimeMillis() % 1000);
                Log.d("DigitalClock", "" + now);
                Log.d("DigitalClock", "" + next);
                Log.d("DigitalClock", "" + calendar.getTimeInMillis());
                handler.postAtTime(tickRunnable, next);
            }
        };

        tickRunnable.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    /**
     * The new pattern is read by the next tick, so it shows within a second.
     */
    public void setFormat(String format) {
        this.format = format;
    }
}
