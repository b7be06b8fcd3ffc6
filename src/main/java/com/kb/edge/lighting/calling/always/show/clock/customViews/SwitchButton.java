/*
 * Draws a toggle on a canvas without drawables. onMeasure asks for 48 by 28 dp unless the parent
 * decides otherwise. onDraw picks the track and thumb colours for the current drawable state, dims
 * both when disabled, and places the thumb from isChecked. The setters swap a colour list and
 * redraw.
 */
package com.kb.edge.lighting.calling.always.show.clock.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A toggle drawn as a rounded track with a round thumb, left when off and right when on. The track
 * takes the back colour and the thumb the thumb colour, each picked for the current state.
 */
public class SwitchButton extends CompoundButton {
    /**
     * A single-colour list, so every state gets this grey until setBackColor replaces it.
     */
    private ColorStateList backColor = ColorStateList.valueOf(0xFFBDBDBD);
    private ColorStateList thumbColor = ColorStateList.valueOf(0xFFFFFFFF);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so a tap goes through CompoundButton's click handling, which toggles the
        // checked state.
        setClickable(true);
    }

    public void setBackColor(ColorStateList backColor) {
        this.backColor = backColor;
        // invalidate forces onDraw to run with the new colours.
        invalidate();
    }

    public void setThumbColor(ColorStateList thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this requests 96 by 56 px. resolveSize lets an exact or smaller parent size
        // override that.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] state = getDrawableState();
        // The corner radius is half the height, so the track ends are fully round. For example, h
        // = 56 gives r = 28.
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(backColor.getColorForState(state, backColor.getDefaultColor()));
        // setColor replaces the alpha too, so alpha must be set after it. 110 of 255 dims a
        // disabled switch.
        paint.setAlpha(isEnabled() ? 255 : 110);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(thumbColor.getColorForState(state, thumbColor.getDefaultColor()));
        paint.setAlpha(isEnabled() ? 255 : 110);
        // The thumb centre sits one radius from the left end or the right end, and its radius is
        // 0.8r, leaving a margin. With w = 96 and h = 56, a checked thumb is centred at x = 68.
        canvas.drawCircle(isChecked() ? w - r : r, r, r * 0.8f, paint);
    }
}
