/*
 * Lets the user preview a digital clock style and its color, then save or discard the choice.
 * onCreate reads the stored clock type from BlockerPrefs, draws that style into clockContainer
 * through ClockStyleApplier and highlights its tile. It then wires each tile so a tap repeats the
 * same steps: clear every highlight, write a clock variant, apply the style and record it in
 * clockType. The chosen type reaches prefs only when DigiClockApply runs. DigiClockCancel and the
 * back key write the color captured at startup back to prefs.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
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
import app.base.BaseThemedActivity;
import app.blocker.BlockerPrefs;
import app.blocker.ColorAdapter;
import app.clock.ClockStyleApplier;
import app.listeners.DigitalColorItemClickListener;

import com.kb.always.on.amoled.display.edge.free.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DigitalClockesActivity extends BaseThemedActivity {
    /**
     * Type that DigiClockApply saves. It starts at 1 and stays 1 when the stored type matches no
     * branch in onCreate, so Apply would then save 1.
     */
    public int clockType = 1;
    /**
     * Set to the newest instance in onCreate and never cleared in this class, so it refers to the
     * last screen created.
     */
    public static DigitalClockesActivity instance;
    public ImageView arrowLeftImage;

    public ImageView arrowRightImage;
    public BlockerPrefs prefs;

    public ColorAdapter colorAdapter;
    public LinearLayout clocksLayout;
    public ClockStyleApplier clockStyleHelper;
    public LinearLayout clockButtonLayout;
    public LinearLayout clockContainer;
    public TextView dateText;
    public RelativeLayout digiBlueLayout;
    public RelativeLayout digiLayout;
    public RelativeLayout digitalClock1Layout;
    public RelativeLayout digitalClock2Layout;
    public RelativeLayout digitalClock3Layout;
    public RelativeLayout digitalClock4Layout;
    public RelativeLayout s7Layout;
    public RelativeLayout s8Layout;

    public ImageView backImage;
    public RelativeLayout batteryLayout;
    public RelativeLayout colorLayout;
    /**
     * Created as the last step of onCreate. Both DigiClockApply and DigiClockCancel finish by
     * calling its showAdOrProceed.
     */
    public InterstitialAdManager applyDialogHelper;

    public RelativeLayout digiColorLayout;



    public LinearLayout showPopupLayout;
    /**
     * Color stored in prefs when the screen opened. The -1 start value is replaced in onCreate
     * before Cancel or back can read it.
     */
    public int savedColor = -1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is used as both the value and the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.content_digital_clocks);
        digiBlueLayout = (RelativeLayout) findViewById(R.id.rel_digi_blue);
        digiLayout = (RelativeLayout) findViewById(R.id.rel_digi);
        s7Layout = (RelativeLayout) findViewById(R.id.rel_s7);
        digitalClock1Layout = (RelativeLayout) findViewById(R.id.rel_digitalclock1);
        digitalClock2Layout = (RelativeLayout) findViewById(R.id.rel_digitalclock2);
        digitalClock3Layout = (RelativeLayout) findViewById(R.id.rel_digitalclock3);
        digitalClock4Layout = (RelativeLayout) findViewById(R.id.rel_digitalclock4);
        s8Layout = (RelativeLayout) findViewById(R.id.rel_s8);
        colorLayout = (RelativeLayout) findViewById(R.id.rel_color);
        digiColorLayout = (RelativeLayout) findViewById(R.id.rel_digi_col);
        batteryLayout = (RelativeLayout) findViewById(R.id.rel_battery);
        clockContainer = (LinearLayout) findViewById(R.id.linear_clock);
        dateText = (TextView) findViewById(R.id.tv_date);
        arrowLeftImage = (ImageView) findViewById(R.id.iv_arrow_left);
        arrowRightImage = (ImageView) findViewById(R.id.iv_arrow_right);
        clockButtonLayout = (LinearLayout) findViewById(R.id.ll_clock);
        clocksLayout = (LinearLayout) findViewById(R.id.ll_clocks);
        showPopupLayout = (LinearLayout) findViewById(R.id.ll_show_popup);
        prefs = new BlockerPrefs(this);
        clockStyleHelper = new ClockStyleApplier();
        backImage = (ImageView) findViewById(R.id.iv_digi_back);

        // Published only after prefs, clockStyleHelper and the views are assigned, so readers of
        // instance see them set.
        instance = this;

        // Restores the saved type's preview and highlight for every type a tile applies. Any other
        // stored value applies no style, highlights nothing and leaves clockType at 1.
        if (prefs.getClockType() == 0){
            clockStyleHelper.applyClockStyle(0, clockContainer, this);
            // Only types 0 and 1 start a clock object, and always after applyClockStyle for the same
            // type.
            clockStyleHelper.s7Clock.start();
            clearSelection ();
            s7Layout.setBackgroundResource(R.drawable.shadow_new_sel);
            clockType = 0;
            backImage.setVisibility(View.GONE);
        }else if (prefs.getClockType() == 1){
            clockStyleHelper.applyClockStyle(1, clockContainer, this);
            clockStyleHelper.s8Clock.start();
            clearSelection ();
            s8Layout.setBackgroundResource(R.drawable.shadow_new_sel);
            clockType = 1;
            backImage.setVisibility(View.GONE);
        }else if (prefs.getClockType() == 2){
            // The variant is written before applyClockStyle, the same order the click handlers use.
            prefs.setClockVariant(1);
            clockStyleHelper.applyClockStyle(2, clockContainer, this);
            clearSelection ();
            digiLayout.setBackgroundResource(R.drawable.shadow_new_sel);
            clockType = 2;
            backImage.setVisibility(View.GONE);
        }else if (prefs.getClockType() == 3){
            prefs.setClockVariant(4);
            clockStyleHelper.applyClockStyle(3, clockContainer, this);
            clearSelection ();
            digiBlueLayout.setBackgroundResource(R.drawable.shadow_new_sel);
            clockType = 3;
            backImage.setVisibility(View.VISIBLE);
        }else if (prefs.getClockType() == 8){
            prefs.setClockVariant(1);
            clockStyleHelper.applyClockStyle(8, clockContainer, this);
            clearSelection ();
            digitalClock1Layout.setBackgroundResource(R.drawable.shadow_new_sel);
            clockType = 8;
            backImage.setVisibility(View.GONE);
        }else if (prefs.getClockType() == 9){
            // Types 9 to 11 go through selectClockType, which clears every highlight and writes
            // variant 0, so the tile is highlighted only after it returns.
            selectClockType(9);
            digitalClock2Layout.setBackgroundResource(R.drawable.shadow_new_sel);
        }else if (prefs.getClockType() == 10){
            selectClockType(10);
            digitalClock3Layout.setBackgroundResource(R.drawable.shadow_new_sel);
        }else if (prefs.getClockType() == 11){
            selectClockType(11);
            digitalClock4Layout.setBackgroundResource(R.drawable.shadow_new_sel);
        }

        //Color of digital clock
        Drawable layoutDrawable = digiColorLayout.getBackground();

        if (layoutDrawable instanceof ShapeDrawable) {
            Paint p = ((ShapeDrawable) layoutDrawable).getPaint();
            p.setColor(prefs.getClockColor());
        } else if (layoutDrawable instanceof GradientDrawable) {
            ((GradientDrawable) layoutDrawable).setColor(prefs.getClockColor());
        } else if (layoutDrawable instanceof ColorDrawable) {
            ((ColorDrawable) layoutDrawable).setColor(prefs.getClockColor());
        }

        //Color adaptor
        colorAdapter = new ColorAdapter(this,14, 1);
        // The grid's click listener receives this activity, so color picks act on this screen's
        // fields.
        GridView view = (GridView) findViewById(R.id.gv_color);
        view.setAdapter(colorAdapter);
        view.setOnItemClickListener(new DigitalColorItemClickListener(this));

        //date format
        Date date = Calendar.getInstance().getTime();
        // Both formats use the default locale and the time onCreate runs, and nothing here
        // refreshes them. For example, Tuesday 5 March gives "Tue,05 March": the day abbreviation,
        // a comma with no space, the two-digit day and the full month name.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd MMMM");
        String currentDate = dateformat.format(date);
        String dayOfTheWeek = new SimpleDateFormat("EE").format(new Date());
        dateText.setText(dayOfTheWeek + "," + currentDate);
        // createFromAsset throws if the font asset cannot be read, which would abort onCreate at
        // this point.
        Typeface tf= Typeface.createFromAsset(getAssets(), "date_font.otf");
        dateText.setTypeface(tf);

        // Read after every style branch and after the swatch tint, so it holds the color the
        // screen opened with.
        savedColor = prefs.getClockColor();

        // Only stored type 0 hides battery and date, matching the s7 tile's handler. Every other
        // value, including unmatched ones, shows them.
        int visibility = View.VISIBLE;
        if (prefs.getClockType() == 0){
            visibility = View.GONE;
        }
        batteryLayout.setVisibility(visibility);
        dateText.setVisibility(visibility);

        ((TextView) findViewById(R.id.txt_battery)).setText(prefs.getBatteryLevel()+"%");


        // This listener and the next toggle between the style list and the color panel. After
        // either click exactly one of the two is visible, and the arrow pointing to the hidden one
        // is shown.
        clockButtonLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clocksLayout.setVisibility(View.VISIBLE);
                colorLayout.setVisibility(View.GONE);
                arrowRightImage.setVisibility(View.GONE);
                arrowLeftImage.setVisibility(View.VISIBLE);
            }
        });

        showPopupLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clocksLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.VISIBLE);
                arrowRightImage.setVisibility(View.VISIBLE);
                arrowLeftImage.setVisibility(View.GONE);
            }
        });


        // Unlike the onCreate branch for type 8, this handler writes variant 0 and starts s8Clock
        // after applying the style.
        digitalClock1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearSelection ();
                digitalClock1Layout.setBackgroundResource(R.drawable.shadow_new_sel);
                prefs.setClockVariant(0);
                clockStyleHelper.applyClockStyle(8, clockContainer, DigitalClockesActivity.this);
                clockStyleHelper.s8Clock.start();
                clockType = 8;
                batteryLayout.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.GONE);
            }
        });

        digitalClock2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectClockType(9);
                digitalClock2Layout.setBackgroundResource(R.drawable.shadow_new_sel);
            }
        });

        digitalClock3Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectClockType(10);
                digitalClock3Layout.setBackgroundResource(R.drawable.shadow_new_sel);
            }
        });

        digitalClock4Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectClockType(11);
                digitalClock4Layout.setBackgroundResource(R.drawable.shadow_new_sel);
            }
        });

        // The only tile that writes variant 4 and the only style that shows backImage.
        digiBlueLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearSelection ();
                digiBlueLayout.setBackgroundResource(R.drawable.shadow_new_sel);
                prefs.setClockVariant(4);
                clockType = 3;
                clockStyleHelper.applyClockStyle(3, clockContainer, DigitalClockesActivity.this);
                batteryLayout.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.VISIBLE);
            }
        });

        digiLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearSelection ();
                digiLayout.setBackgroundResource(R.drawable.shadow_new_sel);
                prefs.setClockVariant(1);
                clockType = 2;
                clockStyleHelper.applyClockStyle(2, clockContainer, DigitalClockesActivity.this);
                batteryLayout.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.GONE);
            }
        });

        // The only tile that hides the battery and date views, matching the type-0 check in
        // onCreate.
        s7Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearSelection ();
                s7Layout.setBackgroundResource(R.drawable.shadow_new_sel);
                prefs.setClockVariant(0);
                clockType = 0;
                clockStyleHelper.applyClockStyle(0, clockContainer, DigitalClockesActivity.this);
                clockStyleHelper.s7Clock.start();
                batteryLayout.setVisibility(View.GONE);
                dateText.setVisibility(View.GONE);
                backImage.setVisibility(View.GONE);
            }
        });

        // Saves type 1 but also starts s8Clock, after applyClockStyle for type 1 has run.
        s8Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearSelection ();
                s8Layout.setBackgroundResource(R.drawable.shadow_new_sel);
                prefs.setClockVariant(0);
                clockStyleHelper.applyClockStyle(1, clockContainer, DigitalClockesActivity.this);
                clockStyleHelper.s8Clock.start();
                clockType = 1;
                batteryLayout.setVisibility(View.VISIBLE);
                dateText.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.GONE);
            }
        });


        // Created after all listeners are set. A tile tap does not use it, so only Apply and
        // Cancel depend on it.
        applyDialogHelper = new InterstitialAdManager(this, prefs);

    }


    /**
     * The View parameter gives the signature an android:onClick handler needs. It writes
     * picture-clock off, then the type last previewed. If no tile was tapped, the type is the one
     * restored in onCreate, or 1.
     */
    public void DigiClockApply(View view) {
        prefs.setPictureClockEnabled(Boolean.FALSE);
        prefs.setClockType(clockType);
        applyDialogHelper.showAdOrProceed(null,true, prefs.getIntersApply());
    }

    /**
     * Restores only the color. The clock type is not written, so the stored type keeps its value
     * from before the screen opened, while any variant written by taps stays in prefs.
     */
    public void DigiClockCancel(View view) {
        prefs.setClockColor(savedColor);
        applyDialogHelper.showAdOrProceed(null,true, prefs.getIntersCancel());
    }

    /**
     * Shared path for types 9, 10 and 11. It clears all highlights, writes variant 0, applies the
     * style, records it and shows battery and date. It highlights no tile, so each caller must set
     * its own highlight afterwards, or none stays selected.
     */
    public void selectClockType(int clockStyle) {
        clearSelection ();
        prefs.setClockVariant(0);
        clockStyleHelper.applyClockStyle(clockStyle, clockContainer, this);
        clockType = clockStyle;
        batteryLayout.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.GONE);

    }

    /**
     * Resets all eight style tiles to the unselected drawable. Every handler calls this before
     * marking its own tile, which keeps at most one tile highlighted.
     */
    public void clearSelection (){
        s7Layout.setBackgroundResource(R.drawable.shadow_new);
        s8Layout.setBackgroundResource(R.drawable.shadow_new);
        digiBlueLayout.setBackgroundResource(R.drawable.shadow_new);
        digiLayout.setBackgroundResource(R.drawable.shadow_new);
        digitalClock1Layout.setBackgroundResource(R.drawable.shadow_new);
        digitalClock2Layout.setBackgroundResource(R.drawable.shadow_new);
        digitalClock3Layout.setBackgroundResource(R.drawable.shadow_new);
        digitalClock4Layout.setBackgroundResource(R.drawable.shadow_new);
    }

    /**
     * Writes back the startup color like DigiClockCancel but saves no clock type and shows no ad.
     * ClockRefresher.refresh() is called after the color write.
     */
    @Override
    public void onBackPressed() {
        prefs.setClockColor(savedColor);
        ClockRefresher.refresh();
    }
}
