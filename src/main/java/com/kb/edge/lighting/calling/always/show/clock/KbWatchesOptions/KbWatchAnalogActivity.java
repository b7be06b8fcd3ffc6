/*
 * Lets the user preview six analog clock faces, pick one, tint it, and then save the pick.
 * onCreate binds the views and gives each WristClock its own dial drawable. It then restores the
 * stored clock id: it shows the matching clock, highlights its tile and sets selectedClock, and
 * when WristClock.tintEnabled is on it tints that face with the stored colour. Tile clicks only
 * move the highlight and the visible clock and update selectedClock. AnaClockApply writes
 * selectedClock, while cancel and back write back the colour read at start. onCreate must finish
 * before any handler runs, because the handlers use settings and applyHelper, which it creates.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.InterstitialAdManager;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.WristClock;

import app.blocker.BlockerPrefs;
import app.blocker.ColorAdapter;
import app.clock.ClockStyleApplier;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.listeners.AnalogColorItemClickListener;

/**
 * Screen for choosing one of six analog clock faces and a tint colour. The clock id is stored
 * through setClockType, and the colour through setClockColor.
 */
public class KbWatchAnalogActivity extends Activity {

    /**
     * Points at the live screen from onCreate until onDestroy, where it is reset to null, so
     * anything reading it must expect null once the screen is gone.
     */
    public static KbWatchAnalogActivity instance;
    /**
     * One view per face. The numeric suffix is the clock id stored for that face (wristClock4 is
     * id 4), not the tile position.
     */
    public WristClock wristClock4, wristClock5, wristClock6, wristClock7, wristClock12,
            wristClock13;
    /**
     * Tiles map to clock ids out of order: tile1 is 7, tile2 is 5, tile3 is 6, tile4 is 4, tile5
     * is 12 and tile6 is 13. colorPanel is the colour picker area, which takes turns with the tile
     * strip.
     */
    public RelativeLayout analogClockTile1, analogClockTile2, analogClockTile3, analogClockTile4,
            analogClockTile5, analogClockTile6, colorPanel;

    public LinearLayout clockLayout, clocksLayout, showPopupLayout, clockLinear;
    /**
     * Clock id that AnaClockApply stores. onCreate always replaces this starting value, and any
     * stored type other than 4, 6, 7, 12 or 13 becomes 5.
     */
    public int selectedClock = 6;
    public ColorAdapter colorAdapter;
    public BlockerPrefs settings;
    public ClockStyleApplier layoutHelper;
    public InterstitialAdManager applyHelper;
    /**
     * Colour stored when the screen opened. AncClockCancel and onBackPressed write it back, so
     * leaving without applying keeps that earlier colour.
     */
    public int savedColor = -1;
    public TextView dateText;
    public ImageView arrowLeft, arrowRight;


    /**
     * Persists only the selected clock id. The colour stays whatever was last stored through
     * setClockColor.
     */
    public void AnaClockApply(View view) {
        // Clears the picture-clock flag, which ApplyPicture in the picture screen sets to true, so
        // the two choices replace each other. It then stores the id and hands control to
        // applyHelper with the apply ad flag. applyHelper is only set at the end of onCreate.
        settings.setPictureClockEnabled(false);
        settings.setClockType(selectedClock);
        applyHelper.showAdOrProceed(null, true, settings.getIntersApply());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws. The flags
        // hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_analog_clock);
        instance = this;

        analogClockTile1 = (RelativeLayout) findViewById(R.id.analogclock1);
        analogClockTile2 = (RelativeLayout) findViewById(R.id.analogclock2);
        analogClockTile3 = (RelativeLayout) findViewById(R.id.analogclock3);
        analogClockTile4 = (RelativeLayout) findViewById(R.id.analogclock4);
        analogClockTile5 = (RelativeLayout) findViewById(R.id.analogclock5);
        analogClockTile6 = (RelativeLayout) findViewById(R.id.analogclock6);
        clockLinear = (LinearLayout) findViewById(R.id.linear_clock);
        colorPanel = (RelativeLayout) findViewById(R.id.rel_color);
        dateText = (TextView) findViewById(R.id.tv_date);
        arrowLeft = (ImageView) findViewById(R.id.iv_arrow_left);
        arrowRight = (ImageView) findViewById(R.id.iv_arrow_right);
        clockLayout = (LinearLayout) findViewById(R.id.ll_clock);
        clocksLayout = (LinearLayout) findViewById(R.id.ll_clocks);
        showPopupLayout = (LinearLayout) findViewById(R.id.ll_show_popup);
        settings = new BlockerPrefs(this);
        layoutHelper = new ClockStyleApplier();

        settings = new BlockerPrefs(this);
        layoutHelper = new ClockStyleApplier();

        wristClock4 = (WristClock) findViewById(R.id.clock4);
        wristClock5 = (WristClock) findViewById(R.id.clock5);
        wristClock6 = (WristClock) findViewById(R.id.clock6);
        wristClock7 = (WristClock) findViewById(R.id.clock7);

        wristClock12 = (WristClock) findViewById(R.id.clock12);
        wristClock13 = (WristClock) findViewById(R.id.clock13);

        // All faces share the same hour, minute and second hands, and only the dial differs. Dials
        // follow the view order, so tile1, which shows wristClock7, gets the clock4 dial.
        wristClock4.loadDrawables(R.drawable.clock1, R.drawable.clock_hour_hand, R.drawable.clock_minute_hand, R.drawable.clock_sec_needle);
        wristClock5.loadDrawables(R.drawable.clock2, R.drawable.clock_hour_hand, R.drawable.clock_minute_hand, R.drawable.clock_sec_needle);
        wristClock6.loadDrawables(R.drawable.clock3, R.drawable.clock_hour_hand, R.drawable.clock_minute_hand, R.drawable.clock_sec_needle);
        wristClock7.loadDrawables(R.drawable.clock4, R.drawable.clock_hour_hand, R.drawable.clock_minute_hand, R.drawable.clock_sec_needle);
        wristClock12.loadDrawables(R.drawable.clock5, R.drawable.clock_hour_hand, R.drawable.clock_minute_hand, R.drawable.clock_sec_needle);
        wristClock13.loadDrawables(R.drawable.clock6, R.drawable.clock_hour_hand, R.drawable.clock_minute_hand, R.drawable.clock_sec_needle);

        // Read before the colour grid can change anything, so it keeps the colour from before this
        // screen opened.
        savedColor = settings.getClockColor();
        // Example: a stored type of 6 shows wristClock6 and highlights tile3, since tile3 carries
        // id 6. A stored type of 9, or any other unlisted value, falls through to the last branch
        // and selects 5.
        if (settings.getClockType() == 4) {
            hideAllClocks();
            wristClock4.setVisibility(View.VISIBLE);
            // Every tile is reset before the chosen one is highlighted. Doing it in the other
            // order would wipe the highlight just set.
            resetTileBackgrounds();
            analogClockTile4.setBackgroundResource(R.drawable.shadow_new_sel);
            selectedClock = 4;
            if (WristClock.tintEnabled) {
                // MULTIPLY scales each face pixel by the colour, so white areas take the colour
                // and black stays black. The tint is only applied here, to the restored face, and
                // the tile handlers below do not tint the face they reveal.
                PorterDuffColorFilter porterDuffColor = new PorterDuffColorFilter(settings.getClockColor(), PorterDuff.Mode.MULTIPLY);
                wristClock4.faceDrawable.setColorFilter(porterDuffColor);
            }
        } else if (settings.getClockType() == 6) {
            hideAllClocks();
            wristClock6.setVisibility(View.VISIBLE);
            resetTileBackgrounds();
            analogClockTile3.setBackgroundResource(R.drawable.shadow_new_sel);
            selectedClock = 6;
            if (WristClock.tintEnabled) {
                PorterDuffColorFilter porterDuffColor = new PorterDuffColorFilter(settings.getClockColor(), PorterDuff.Mode.MULTIPLY);
                wristClock6.faceDrawable.setColorFilter(porterDuffColor);
            }
        } else if (settings.getClockType() == 7) {
            // Only ids 7, 12 and 13 also pass their id to applyClockStyle with clockLinear.
            layoutHelper.applyClockStyle(7, clockLinear, this);
            hideAllClocks();
            wristClock7.setVisibility(View.VISIBLE);
            resetTileBackgrounds();
            analogClockTile1.setBackgroundResource(R.drawable.shadow_new_sel);
            selectedClock = 7;
            if (WristClock.tintEnabled) {
                PorterDuffColorFilter porterDuffColor = new PorterDuffColorFilter(settings.getClockColor(), PorterDuff.Mode.MULTIPLY);
                wristClock7.faceDrawable.setColorFilter(porterDuffColor);
            }
        } else if (settings.getClockType() == 12) {
            layoutHelper.applyClockStyle(12, clockLinear, this);
            hideAllClocks();
            wristClock12.setVisibility(View.VISIBLE);
            resetTileBackgrounds();
            analogClockTile5.setBackgroundResource(R.drawable.shadow_new_sel);
            selectedClock = 12;
            if (WristClock.tintEnabled) {
                PorterDuffColorFilter porterDuffColor = new PorterDuffColorFilter(settings.getClockColor(), PorterDuff.Mode.MULTIPLY);
                wristClock12.faceDrawable.setColorFilter(porterDuffColor);
            }
        } else if (settings.getClockType() == 13) {
            layoutHelper.applyClockStyle(13, clockLinear, this);
            hideAllClocks();
            wristClock13.setVisibility(View.VISIBLE);
            resetTileBackgrounds();
            analogClockTile6.setBackgroundResource(R.drawable.shadow_new_sel);
            selectedClock = 13;
            if (WristClock.tintEnabled) {
                PorterDuffColorFilter porterDuffColor = new PorterDuffColorFilter(settings.getClockColor(), PorterDuff.Mode.MULTIPLY);
                wristClock13.faceDrawable.setColorFilter(porterDuffColor);
            }
        } else {
            hideAllClocks();
            wristClock5.setVisibility(View.VISIBLE);
            resetTileBackgrounds();
            analogClockTile2.setBackgroundResource(R.drawable.shadow_new_sel);
            selectedClock = 5;
            if (WristClock.tintEnabled) {
                PorterDuffColorFilter porterDuffColor = new PorterDuffColorFilter(settings.getClockColor(), PorterDuff.Mode.MULTIPLY);
                wristClock5.faceDrawable.setColorFilter(porterDuffColor);
            }
        }


        // The grid's click listener is handed this activity itself.
        colorAdapter = new ColorAdapter(this, 14, 2);
        GridView gridView_color = (GridView) findViewById(R.id.gv_color);
        gridView_color.setAdapter(colorAdapter);
        gridView_color.setOnItemClickListener(new AnalogColorItemClickListener(this));

        // The header is the short weekday, a comma with no space, then the day and full month
        // name, in the device's default locale. The two formats each read the current time
        // separately.
        Date toDay = Calendar.getInstance().getTime();
        String month2 = new SimpleDateFormat("dd MMMM").format(toDay);
        String month3 = new SimpleDateFormat("EE").format(new Date());
        String string = "" + month3 + "," + month2 + "";
        dateText.setText(string);

        // createFromAsset throws if the font file is missing from assets, which would stop
        // onCreate here.
        dateText.setTypeface(Typeface.createFromAsset(getAssets(), "date_font.otf"));

        // This handler and the next switch between the tile strip and the colour panel, with
        // exactly one of the two arrows visible in each state.
        clockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clocksLayout.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);

                arrowRight.setVisibility(View.GONE);
                arrowLeft.setVisibility(View.VISIBLE);
            }
        });
        showPopupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clocksLayout.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);

                arrowRight.setVisibility(View.VISIBLE);
                arrowLeft.setVisibility(View.GONE);
            }
        });

        // Each tile handler resets all tiles, highlights its own, sets selectedClock and shows
        // only its clock. Nothing is saved until AnaClockApply.
        analogClockTile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTileBackgrounds();
                analogClockTile1.setBackgroundResource(R.drawable.shadow_new_sel);
                selectedClock = 7;
                hideAllClocks();
                wristClock7.setVisibility(View.VISIBLE);

            }
        });
        analogClockTile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetTileBackgrounds();
                analogClockTile2.setBackgroundResource(R.drawable.shadow_new_sel);
                selectedClock = 5;
                hideAllClocks();
                wristClock5.setVisibility(View.VISIBLE);

            }
        });

        analogClockTile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetTileBackgrounds();
                analogClockTile3.setBackgroundResource(R.drawable.shadow_new_sel);
                selectedClock = 6;
                hideAllClocks();
                wristClock6.setVisibility(View.VISIBLE);

            }
        });

        analogClockTile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetTileBackgrounds();
                analogClockTile4.setBackgroundResource(R.drawable.shadow_new_sel);
                selectedClock = 4;
                hideAllClocks();
                wristClock4.setVisibility(View.VISIBLE);

            }
        });

        analogClockTile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetTileBackgrounds();
                analogClockTile5.setBackgroundResource(R.drawable.shadow_new_sel);
                selectedClock = 12;
                hideAllClocks();
                wristClock12.setVisibility(View.VISIBLE);

            }
        });

        analogClockTile6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetTileBackgrounds();
                analogClockTile6.setBackgroundResource(R.drawable.shadow_new_sel);
                selectedClock = 13;
                hideAllClocks();
                wristClock13.setVisibility(View.VISIBLE);

            }
        });

        // Created last, so AnaClockApply and AncClockCancel rely on onCreate having finished.
        applyHelper = new InterstitialAdManager(this, settings);

    }
    /**
     * Writes back the colour from when the screen opened and leaves the stored clock type
     * unchanged, then hands control to applyHelper with the cancel ad flag.
     */
    public void AncClockCancel(View view) {
        settings.setClockColor(savedColor);
        applyHelper.showAdOrProceed(null, true, settings.getIntersCancel());
    }
    /**
     * Callers hide all six and then show one, so exactly one clock stays visible.
     */
    public void hideAllClocks() {
        wristClock4.setVisibility(View.GONE);
        wristClock5.setVisibility(View.GONE);
        wristClock6.setVisibility(View.GONE);
        wristClock7.setVisibility(View.GONE);
        wristClock12.setVisibility(View.GONE);
        wristClock13.setVisibility(View.GONE);
    }
    public void resetTileBackgrounds() {
        analogClockTile1.setBackgroundResource(R.drawable.shadow_new);
        analogClockTile2.setBackgroundResource(R.drawable.shadow_new);
        analogClockTile3.setBackgroundResource(R.drawable.shadow_new);
        analogClockTile4.setBackgroundResource(R.drawable.shadow_new);
        analogClockTile5.setBackgroundResource(R.drawable.shadow_new);
        analogClockTile6.setBackgroundResource(R.drawable.shadow_new);
    }

    @Override
    public void onBackPressed() {
        // Same colour restore as AncClockCancel, but it finishes directly without applyHelper.
        // super.onBackPressed is not called, so finish is the only exit step.
        settings.setClockColor(savedColor);
        this.finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the static field no longer keeps the destroyed screen and its views
        // reachable.
        instance = null;
    }
}
