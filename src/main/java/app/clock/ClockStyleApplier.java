/*
 * Makes exactly one of five clock views in a container visible and styles it according to a style
 * number. Font index, color and battery level are read from BlockerPrefs. applyClockStyle runs a
 * chain of independent if blocks on the number; each block hides the other views and then
 * configures its own. Styles 3, 8, 9 and 11 delegate to showDigitalClock with a fixed font index.
 * The fields keep the views and helpers from the last call, and showDigitalClock depends on
 * fontLoader having been set by applyClockStyle.
 */
package app.clock;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads2.FontLoader;
import app.blocker.BlockerPrefs;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.CustomDigitalWatch;
import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.KbSmsngS8Clock;
import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.KbSmsungS7;
import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.WristClock;

import java.util.Calendar;

/**
 * Helper class to apply clock styles to views
 */
public class ClockStyleApplier {
    
    /**
     * The view fields hold whatever each style last looked up; they stay null until a style
     * assigns them and are not cleared when another style runs.
     */
    public KbSmsungS7 s7Clock;
    public KbSmsngS8Clock s8Clock;
    /**
     * Points to DigitalClock01 after style 2 but to digitalClock_show2 after showDigitalClock, so
     * its target depends on the last style applied.
     */
    public CustomDigitalWatch digitalWatch;
    public FontLoader fontLoader;
    public BlockerPrefs prefs;

    
    /**
     * Apply a clock style to a view container
     * @param styleNumber The style number (0-13)
     * @param container The LinearLayout container
     * @param context For accessing resources
     */
    public void applyClockStyle(int styleNumber, LinearLayout container, Context context) {
        // A new BlockerPrefs and FontLoader are made on every call, so the values read below are
        // current when applied. A number outside the handled values changes no views but still
        // replaces these two fields.
        prefs = new BlockerPrefs(context);
        fontLoader = new FontLoader();
        
        // S7 digital clock
        if (styleNumber == 0) {
            // Every branch hides the other four views by id before showing its own, so only one of
            // new_digital_clock, new_digital_S8clock, DigitalClock01, digitalClock_show2 and clock
            // is left visible.
            container.findViewById(R.id.clock).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            
            s8Clock = container.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.GONE);
            s7Clock = container.findViewById(R.id.new_digital_clock);
            s7Clock.setVisibility(View.VISIBLE);
            // For styles 0, 1 and 2, getClockVariant is used as the font index and getClockColor as
            // the text color.
            Typeface typeface = fontLoader.getTypeface(context, prefs.getClockVariant());
            // The level comes from prefs, not a live reading; 85 is shown as "85%".
            int batteryLevel = prefs.getBatteryLevel();
            // The color goes only to the minutes view, while hour, minutes and date all share the
            // typeface.
            int clockColor = prefs.getClockColor();
            ((TextView) s7Clock.findViewById(R.id.digital_hour)).setTypeface(typeface);
            ((TextView) s7Clock.findViewById(R.id.txt_digital_date)).setTypeface(typeface);
            ((TextView) s7Clock.findViewById(R.id.txt_digital_min)).setTypeface(typeface);
            ((TextView) s7Clock.findViewById(R.id.txt_batterys7)).setText(batteryLevel + "%");
            ((TextView) s7Clock.findViewById(R.id.txt_digital_min)).setTextColor(clockColor);
            // abbreviated weekday, then abbreviated month and day
            String date = DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), 32770) + "\n"
                    + DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), 65560);
            ((TextView) s7Clock.findViewById(R.id.txt_digital_date)).setText(date);
            // The date text above is built once from the time of this call; updateTime runs last,
            // after the font, color and date are in place.
            s7Clock.updateTime();
        }
        
        // S8 digital clock
        if (styleNumber == 1) {
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.clock).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            
            s8Clock = container.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.VISIBLE);
            // applyStyle receives the font, the _20sdp dimension already converted to pixels, and
            // the pref color in one call.
            s8Clock.applyStyle(fontLoader.getTypeface(context, prefs.getClockVariant()), 
                    context.getResources().getDimensionPixelSize(R.dimen._20sdp), 
                    prefs.getClockColor());
            // Same two date parts as style 0, but joined by a comma on one line instead of a line
            // break.
            String date = DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), 32770) + ","
                    + DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), 65560);
            ((TextView) s8Clock.findViewById(R.id.txt_digital_date)).setText(date);
            s8Clock.updateTime();
        }
        
        // Digital watch
        if (styleNumber == 2) {
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.clock).setVisibility(View.GONE);
            
            // s8Clock and s7Clock are looked up here only to hide them, so after style 2 both
            // fields point to hidden views.
            s8Clock = container.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.GONE);
            s7Clock = container.findViewById(R.id.new_digital_clock);
            s7Clock.setVisibility(View.GONE);
            
            digitalWatch = container.findViewById(R.id.DigitalClock01);
            digitalWatch.setVisibility(View.VISIBLE);
            digitalWatch.setTextColor(prefs.getClockColor());
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels; the
            // default sp unit would scale the value a second time.
            digitalWatch.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen._15sdp));
            digitalWatch.setTypeface(fontLoader.getTypeface(context, prefs.getClockVariant()));
        }
        
        // Second digital clock with font 3
        if (styleNumber == 3) {
            // Font index 3 is fixed whatever getClockVariant holds; styles 8, 9 and 11 do the same
            // with indexes 0, 2 and 4.
            showDigitalClock(container, 3, context);
        }
        
        // Wrist clocks with different dials
        if (styleNumber == 4) {
            // Wrist styles hide the digital clocks and show the wrist view. They differ only in the
            // dial drawable; hands and second needle are shared.
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.new_digital_S8clock).setVisibility(View.GONE);
            
            WristClock clock = container.findViewById(R.id.clock);
            clock.setVisibility(View.VISIBLE);
            // Arguments run dial, hour hand, minute hand, second needle; styles 4 to 7 use dials
            // clock1 to clock4, and styles 12 and 13 use clock5 and clock6.
            clock.loadDrawables(R.drawable.clock1,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
        
        if (styleNumber == 5) {
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.new_digital_S8clock).setVisibility(View.GONE);
            
            WristClock clock = container.findViewById(R.id.clock);
            clock.setVisibility(View.VISIBLE);
            clock.loadDrawables(R.drawable.clock2,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
        
        if (styleNumber == 6) {
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.new_digital_S8clock).setVisibility(View.GONE);
            
            WristClock clock = container.findViewById(R.id.clock);
            clock.setVisibility(View.VISIBLE);
            clock.loadDrawables(R.drawable.clock3,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
        
        if (styleNumber == 7) {
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.new_digital_S8clock).setVisibility(View.GONE);
            
            WristClock clock = container.findViewById(R.id.clock);
            clock.setVisibility(View.VISIBLE);
            clock.loadDrawables(R.drawable.clock4,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
        
        if (styleNumber == 12) {
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.new_digital_S8clock).setVisibility(View.GONE);
            
            WristClock clock = container.findViewById(R.id.clock);
            clock.setVisibility(View.VISIBLE);
            clock.loadDrawables(R.drawable.clock5,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
        
        if (styleNumber == 13) {
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.new_digital_S8clock).setVisibility(View.GONE);
            
            WristClock clock = container.findViewById(R.id.clock);
            clock.setVisibility(View.VISIBLE);
            clock.loadDrawables(R.drawable.clock6,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
        
        // Second digital clock and S8 clock with fixed fonts
        if (styleNumber == 8) {
            showDigitalClock(container, 0, context);
        }
        
        if (styleNumber == 9) {
            showDigitalClock(container, 2, context);
        }
        
        if (styleNumber == 10) {
            container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            container.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            container.findViewById(R.id.clock).setVisibility(View.GONE);
            container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            
            s8Clock = container.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.VISIBLE);
            // Identical to style 1 except that the font index is fixed at 2 instead of coming from
            // getClockVariant.
            s8Clock.applyStyle(fontLoader.getTypeface(context, 2), 
                    context.getResources().getDimensionPixelSize(R.dimen._20sdp), 
                    prefs.getClockColor());
            String date = DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), 32770) + ","
                    + DateUtils.formatDateTime(context, Calendar.getInstance().getTime().getTime(), 65560);
            ((TextView) s8Clock.findViewById(R.id.txt_digital_date)).setText(date);
            s8Clock.updateTime();
        }
        
        if (styleNumber == 11) {
            showDigitalClock(container, 4, context);
        }
    }
    
    /**
     * Show the second digital clock with the given font
     */
    public void showDigitalClock(LinearLayout container, int showType, Context context) {
        // new_digital_clock is hidden both here by id and again below through s7Clock; the wrist
        // clock and the other digital views are hidden so that digitalClock_show2 is the only one
        // shown.
        container.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
        container.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
        container.findViewById(R.id.clock).setVisibility(View.GONE);
        s8Clock = container.findViewById(R.id.new_digital_S8clock);
        s8Clock.setVisibility(View.GONE);
        s7Clock = container.findViewById(R.id.new_digital_clock);
        s7Clock.setVisibility(View.GONE);
        digitalWatch = container.findViewById(R.id.digitalClock_show2);
        digitalWatch.setVisibility(View.VISIBLE);
        // Uses the existing fontLoader field rather than making one, so this must run after
        // applyClockStyle has assigned it; showType is the FontLoader index, for example 4 for
        // style 11.
        digitalWatch.setTypeface(fontLoader.getTypeface(context, showType));
    }
}
