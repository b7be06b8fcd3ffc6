// Stand-in for Facebook Shimmer's ShimmerFrameLayout (an AAR not served here): draws its children, then
// a band of the highlight colour between the base colour sweeping across them every duration ms,
// painted only where the children drew.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private Shimmer shimmer;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public ShimmerFrameLayout setShimmer(Shimmer shimmer) {
        this.shimmer = shimmer;
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shimmer == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        long duration = Math.max(1, shimmer.duration);
        float fraction = (SystemClock.uptimeMillis() % duration) / (float) duration;
        float width = getWidth();
        float start = (fraction * 2f - 1f) * width;
        paint.setShader(new LinearGradient(start, 0, start + width, 0,
                new int[]{shimmer.baseColor, shimmer.highlightColor, shimmer.baseColor}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.restoreToCount(layer);
        // The band moves on with the clock, so the next frame is asked for at once.
        postInvalidateOnAnimation();
    }
}
