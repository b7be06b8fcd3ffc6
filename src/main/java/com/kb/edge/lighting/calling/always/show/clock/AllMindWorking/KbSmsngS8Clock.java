/*
 * Compound view that inflates a clock layout and fills its hour, minute and AM/PM text views from
 * the current time. start posts a runnable that calls updateTime and reposts itself every second.
 * onDetachedFromWindow removes that runnable and clears ticker, so a later start can begin again.
 * applyStyle sets one typeface on four text views but sets the colour on the hour and minute views
 * only.
 */
package com.kb.edge.lighting.calling.always.show.clock.AllMindWorking;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KbSmsngS8Clock extends RelativeLayout {
    public Context context;

    public KbSmsngS8Clock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the inflated layout is added with this layout's default parameters;
        // every findViewById below relies on those ids being inside it.
        addView(inflater.inflate(R.layout.content_s8_clockcontent, null));



        Time time = new Time();

    }

    public void updateTime(){
        SimpleDateFormat hourformatt;
        // The hour pattern follows the system 12/24-hour setting: HH gives 00–23 and hh gives
        // 01–12 with a leading zero, so 14:05 shows 14 or 02.
        if (DateFormat.is24HourFormat(context))
            hourformatt = new SimpleDateFormat("HH", Locale.getDefault());
        else
            hourformatt= new SimpleDateFormat("hh", Locale.getDefault());


        SimpleDateFormat minuteformate;
        if (DateFormat.is24HourFormat(context))
            minuteformate = new SimpleDateFormat("mm",Locale.getDefault());
        else
            minuteformate = new SimpleDateFormat("mm",Locale.getDefault());


        // The aa pattern gives the locale's AM/PM marker, and it is filled in whatever the
        // 12/24-hour setting is.
        SimpleDateFormat dayformate = new SimpleDateFormat("aa",Locale.getDefault());


        String hour = hourformatt.format(new Date(System.currentTimeMillis()));
        String min = minuteformate.format(new Date(System.currentTimeMillis()));
        String day = dayformate.format(new Date(System.currentTimeMillis()));

        ((TextView)findViewById(R.id.digital_hour)).setText(hour);
        ((TextView)findViewById(R.id.txt_digital_min)).setText(min);
        ((TextView)findViewById(R.id.txt_digital_day)).setText(day);
    }

    public void applyStyle(Typeface typeface, float textSize, int color) {

        Typeface tf = typeface;

        ((TextView)findViewById(R.id.digital_hour)).setTypeface(tf);
        ((TextView)findViewById(R.id.txt_digital_date)).setTypeface(tf);
        ((TextView)findViewById(R.id.txt_digital_min)).setTypeface(tf);
        ((TextView)findViewById(R.id.txt_digital_day)).setTypeface(tf);

        Log.i("iamins", " text colotr = " + color);

        ((TextView)findViewById(R.id.txt_digital_min)).setTextColor(color);
        ((TextView)findViewById(R.id.digital_hour)).setTextColor(color);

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
                // The next update runs one second after this one finishes, not at a clock
                // boundary, so a new minute appears within about a second.
                postDelayed(this, 1000);
            }
        };
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback and clearing ticker pair with the null check in start, so the view
        // can be started again after it is attached again.
        removeCallbacks(ticker);
        ticker = null;
    }
}
