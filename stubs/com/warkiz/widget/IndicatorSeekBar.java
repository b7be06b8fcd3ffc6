// Stand-in for warkiz IndicatorSeekBar (JitPack only, not served here): a SeekBar whose range comes
// from android:min/android:max and whose optional tick labels (isb_tick_texts, spread evenly over
// the range) name the nearest tick; it reports touch start, every progress change and release.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.kb.always.on.amoled.display.edge.free.R;

import seekbar.SeekChangeListener;
import seekbar.SeekParams;

public class IndicatorSeekBar extends SeekBar {
    private final CharSequence[] tickTexts;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        tickTexts = a.getTextArray(R.styleable.IndicatorSeekBar_isb_tick_texts);
        a.recycle();
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SeekParams params = new SeekParams();
                params.progress = progress;
                params.progressFloat = progress;
                if (tickTexts != null && tickTexts.length > 1) {
                    int tick = Math.round((progress - getMin()) * (tickTexts.length - 1f) / (getMax() - getMin()));
                    params.tickText = tickTexts[tick].toString();
                }
                listener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }
}
