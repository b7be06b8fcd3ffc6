/*
 * Analog clock view that draws a face and hour, minute and second hands from drawables, all
 * centred on (250, 250) in a fixed 500-pixel drawing area. The hour and minute hands follow
 * updateTime, which runs on attach and on the system time-tick, time-set and timezone broadcasts.
 * The second hand follows TickTimer. Attaching registers the receiver once and starts the timer,
 * and detaching cancels both. The needsRedraw and secondTicked flags tell onDraw when to recompute
 * drawable bounds.
 */
package com.kb.edge.lighting.calling.always.show.clock.AllMindWorking;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import app.blocker.BlockerPrefs;

import com.kb.always.on.amoled.display.edge.free.R;

import java.util.TimeZone;

@RemoteViews.RemoteView
public class WristClock extends View {
    /**
     * Static, so it only affects clocks that load drawables afterwards. It tints the face with
     * getClockColor() as a MULTIPLY colour.
     */
    public static boolean tintEnabled;
    public Context appContext;
    public int baseWidth;
    public int baseHeight;
    public Drawable faceDrawable;
    public Drawable hourHand;
    public Drawable minuteHand;
    public Drawable secondHand;


    /**
     * Fractional hour and minute: 3:30:00 gives minuteFraction 30.0 and hourFraction 3.5, which
     * onDraw turns into hand angles.
     */
    public float hourFraction;
    public float minuteFraction;


    /**
     * Guards registration so that attach and detach pair up and the receiver is never registered
     * or unregistered twice.
     */
    public boolean receiverRegistered;
    /**
     * Set by updateTime and onSizeChanged, then cleared by onDraw when it resets the bounds of the
     * face, hour and minute drawables.
     */
    public boolean needsRedraw;
    public Time time;

    /**
     * Set by each timer tick, then cleared by onDraw when it resets the second-hand bounds.
     */
    public boolean secondTicked = false;
    public float secondAngle = 0;

    public BlockerPrefs colorPrefs;


    public static int sharedState;
    /**
     * Runs for 10 000 ms and ticks every 1000 ms; onFinish restarts it, so it keeps ticking until
     * cancelled.
     */
    public TickTimer ticker = new TickTimer(10000, 1000);
    public final Handler uiHandler = new Handler();


    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tz;
            if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                // On a timezone change, Time is rebuilt for the new zone ID before updateTime
                // reads it; the other two actions only recompute the fractions.
                tz = intent.getStringExtra("time-zone");
                time = new Time(TimeZone.getTimeZone(tz).getID());

            }
            updateTime();
            invalidate();
        }

    };

    public WristClock(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.appContext = context;
        int faceResId = 0;
        int hourResId = 0;
        int minuteResId = 0;
        int secondResId = 0;
        faceResId = R.drawable.clock4;
        hourResId = R.drawable.clock_hour_hand;
        minuteResId = R.drawable.clock_minute_hand;
        secondResId = R.drawable.clock_sec_needle;

        // The drawables must be loaded before the first draw, because onDraw uses all four without
        // null checks.
        loadDrawables(faceResId, hourResId, minuteResId, secondResId);

        time = new Time();

        // 550 is the preferred size that onMeasure scales down from; the drawing itself always
        // uses the 500 area centred at 250.
        baseWidth = 550;
        baseHeight = 550;
    }

    public void loadDrawables(int face, int hour, int min, int second) {
        colorPrefs = new BlockerPrefs(appContext);
        faceDrawable = ContextCompat.getDrawable(appContext, face);
        hourHand = ContextCompat.getDrawable(appContext,hour);

        int usedColor = sharedState;
        // Only the face is tinted; the hands keep their own colours.
        if (tintEnabled) {
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(colorPrefs.getClockColor(), PorterDuff.Mode.MULTIPLY);
            faceDrawable.setColorFilter(colorFilter);
        }

        minuteHand = ContextCompat.getDrawable(appContext,min);
        secondHand = ContextCompat.getDrawable(appContext,second);
    }

    public WristClock(Context context) {
        this(context, null);
    }

    public final void updateTime() {
        time.setToNow();

        int hour = time.hour;
        int minute = time.minute;
        int second = time.second;

        // Seconds feed into the minute and the minute into the hour, so both hands move between
        // whole values rather than jumping.
        minuteFraction = minute + (second / 60f);
        hourFraction = hour + (minuteFraction / 60f);

        needsRedraw = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

            // Passing uiHandler makes onReceive run on the thread that created the view, so
            // updateTime and invalidate stay on that thread.
            getContext().registerReceiver(timeReceiver, filter, null, uiHandler);
        }

        // A new Time drops any zone set by an earlier timezone broadcast and goes back to the
        // default zone.
        time = new Time();
        updateTime();
        ticker.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            // Cancelling here keeps onFinish from restarting the timer after the view is gone.
            ticker.cancel();

            getContext().unregisterReceiver(timeReceiver);
            receiverRegistered = false;
        }
    }
    public class TickTimer extends CountDownTimer{
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            time.setToNow();

            int hour = time.hour;
            int minute = time.minute;
            int second = time.second;

            // Each second is 6 degrees, so 45 s gives 270; the hand steps once per tick.
            secondAngle = second * 6F;
            secondTicked = true;
            invalidate();
        }

        @Override
        public void onFinish() {
            ticker.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean changed = false;
        if (needsRedraw) {
            needsRedraw = false;
            changed = true;
        }

        boolean changedTick = false;
        if (secondTicked) {
            secondTicked = false;
            changedTick = true;
        }


        Drawable dialog = faceDrawable;

        // Get the drawables intrinsic dimensions
        int dwidth = dialog.getIntrinsicWidth();
        int dheight = dialog.getIntrinsicHeight();

        float appWidth = 500;
        float appHeight = 500;


        // The face is scaled down only when its intrinsic size is larger than 500: a 1000×800 face
        // gives min(0.5, 0.625) = 0.5 about the centre, and a smaller face draws at its natural
        // size.
        boolean doSave = (appWidth < dwidth || appHeight < dheight);
        if (doSave) {
            // Save the current canvas state
            canvas.save();

            // Scale the face so that it fits entirely in the view area
            float scale = Math.min(appWidth / (float) dwidth, appHeight / (float) dheight);
            canvas.scale(scale, scale, appWidth / 2f, appHeight / 2f);
        }

        // Bounds are recomputed only after updateTime or a size change; between those, the
        // drawables keep their last bounds.
        if (changed) {

            int hw = dwidth / 2;
            int hh = dheight / 2;
            int aw = 250;
            int ah = 250;
            dialog.setBounds(aw - hw, ah - hh, aw + hw, ah + hh);
        }
        dialog.draw(canvas);

        // hour
        canvas.save();
        // One full turn per 12 hours: 3.5 gives 105 degrees, and 15.5 gives 465, which lands on
        // the same spot.
        float hourRotation = (hourFraction / 12) * 360f;
        canvas.rotate(hourRotation, 250f, 250f);
        Drawable hourDial = hourHand;
        if (changed) {
            int wd = hourDial.getIntrinsicWidth();
            int hg = hourDial.getIntrinsicHeight();

            int ww = wd / 2;
            int hh = hg / 2;
            int aw = 250;
            int ah = 250;
            hourDial.setBounds(aw - ww, ah - hh, aw + ww, ah + hh);
        }
        hourDial.draw(canvas);
        canvas.restore();

        // minute
        canvas.save();
        // One turn per 60 minutes, so a minuteFraction of 30 gives 180 degrees.
        float minuteRotation = (minuteFraction / 60) * 360f;
        canvas.rotate(minuteRotation, 250f, 250f);
        Drawable minuteDial = minuteHand;
        if (changed) {
            int wd = minuteDial.getIntrinsicWidth();
            int hg = minuteDial.getIntrinsicHeight();

            int ww = wd / 2;
            int hh = hg / 2;
            int aw = 250;
            int ah = 250;
            minuteDial.setBounds(aw - ww, ah - hh, aw + ww, ah + hh);
        }
        minuteDial.draw(canvas);
        canvas.restore();

        // second
        canvas.save();
        canvas.rotate(secondAngle, 250F, 250F);
        if (changedTick) {
            int widthSecond = secondHand.getIntrinsicWidth();
            int heightSecond = secondHand.getIntrinsicHeight();

            int ww = widthSecond / 2;
            int hh = heightSecond / 2;
            int aw = 250;
            int ah = 250;
            secondHand.setBounds(aw - ww, ah - hh, aw + ww, ah + hh);
        }
        secondHand.draw(canvas);
        canvas.restore();

        // Restores the save made for scaling; each hand's own save is already restored, so saves
        // and restores stay balanced.
        if (doSave) {
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The clock has a fixed aspect ratio so should be scaled to fit
        // the view.  It can be centered in the layout though

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Get the horizontal and vertical scale factors if less than full scale
        float xScale = 1;
        float yScale = 1;

        // UNSPECIFIED sets no limit, so only a bounded width or height below 550 shrinks the
        // clock.
        if (widthMode != MeasureSpec.UNSPECIFIED && widthSize < baseWidth) {
            xScale = (float) widthSize / baseWidth;
        }

        if (heightMode != MeasureSpec.UNSPECIFIED && heightSize < baseHeight) {
            yScale = (float) heightSize / baseHeight;
        }

        // Scale evenly - don't distort the face
        float scale = Math.min(xScale, yScale);

        // For an AT_MOST width of 275 and an unspecified height, the scales are 0.5 and 1, so the
        // view asks for 275×275 before resolveSize applies the specs.
        int scaledWidth = (int) (baseWidth * scale);
        int scaledHeight = (int) (baseHeight * scale);

        setMeasuredDimension(
                resolveSize(scaledWidth, widthMeasureSpec),
                resolveSize(scaledHeight, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Recompute drawable bounds on the next draw after a size change
        needsRedraw = true;
    }
}
