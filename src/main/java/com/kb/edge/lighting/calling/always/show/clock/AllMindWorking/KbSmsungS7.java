/*
 * Compound view that inflates a clock layout and writes the current hour and minute into two of
 * its text views. start posts a runnable that calls updateTime and reposts itself each second.
 * Detaching removes the runnable and clears ticker, so start can run again.
 */
package com.kb.edge.lighting.calling.always.show.clock.AllMindWorking;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KbSmsungS7 extends RelativeLayout {
    public Context context;

    public KbSmsungS7(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addView(inflater.inflate(R.layout.newstyleclock_content, null));


        Time time = new Time();

    }

    public void updateTime(){
        SimpleDateFormat hourformatt;
        // With the 24-hour setting on, HH pads to two digits; otherwise h gives 1–12 without
        // padding, so 09:05 shows 09 in 24-hour mode and 9 in 12-hour mode.
        if (DateFormat.is24HourFormat(context))
            hourformatt = new SimpleDateFormat("HH", Locale.getDefault());
        else
            hourformatt= new SimpleDateFormat("h", Locale.getDefault());


        SimpleDateFormat minuteformate;
        if (DateFormat.is24HourFormat(context))
            minuteformate = new SimpleDateFormat("mm",Locale.getDefault());
        else
            minuteformate = new SimpleDateFormat("mm",Locale.getDefault());


        String hour = hourformatt.format(new Date(System.currentTimeMillis()));
        String min = minuteformate.format(new Date(System.currentTimeMillis()));

        ((TextView)findViewById(R.id.digital_hour)).setText(hour);
        ((TextView)findViewById(R.id.txt_digital_min)).setText(min);
    }

    public Runnable ticker;

    /**
     * Keeps the time current while the view is shown: updateTime every second from now on (a
     * start before attach begins on attach). Calling it again while it runs does nothing.
     */
    public void start() {
        if (ticker != null) return;
        ticker = new Runnable() {
            @Override
            public void run() {
                updateTime();
                // Each run schedules the next one a second later on this view's message queue, so
                // updates continue until onDetachedFromWindow removes the callback.
                postDelayed(this, 1000);
            }
        };
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
        ticker = null;
    }
}
