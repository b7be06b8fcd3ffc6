/*
 * Frame that draws its children and then covers them with a solid color everywhere outside a
 * rounded rectangle the size of the view, leaving only colored corners. The color, radius and
 * layer opacity come from the setters, which only store values, so changes appear on the next
 * draw.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedCornerFrame extends FrameLayout {
    /**
     * Base radius; draw() uses 1.4 times this value.
     */
    public float cornerRadius;
    public Paint paint;
    public int color;
    public Bitmap bitmap;
    /**
     * Alpha of the corner layer in the range 0–255, passed to saveLayerAlpha; until setOpacity is
     * called it stays 0 and the corners are invisible.
     */
    public int opacity;

    public RoundedCornerFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ViewGroups skip their own onDraw by default; clearing the flag makes this frame run it.
        setWillNotDraw(false);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first so the corner layer lands on top of them.
        super.draw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // A new full-size bitmap is made on each draw, filled with color, and the CLEAR mode then
        // erases a rounded rectangle from it. For a radius of 40 the erased shape has 56 px
        // corners, so only the areas outside those curves keep the color.
        Bitmap bitmap = Bitmap.createBitmap(width,
                height,
                Bitmap.Config.ARGB_8888);
        Canvas cornerCanvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        cornerCanvas.drawRect(0, 0, width, height, paint);
        // Punch a rounded hole so only the corners keep the color
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rectF = new RectF(0, 0, width, height);
        cornerCanvas.drawRoundRect(rectF,
                cornerRadius * 1.4f,
                cornerRadius * 1.4f,
                paint);

        this.bitmap = bitmap;
        Log.d("f6135df6135d", "draw:             " + opacity + "        " + cornerRadius);
        // The bitmap is composited through an offscreen layer with alpha opacity; at 250 the
        // corners are nearly opaque.
        canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), opacity, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(this.bitmap, 0, 0, this.paint);
        canvas.restore();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setColor(int color) {
        this.color = color;

    }


    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;

    }
}
