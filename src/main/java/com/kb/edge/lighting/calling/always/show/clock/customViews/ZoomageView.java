/*
 * Lets the user position a picture inside an ImageView with one transform matrix. fitImage resets
 * that matrix to fit and centre the image whenever the drawable or the view size changes. Pinch
 * gestures scale it around the focus point, and single-finger moves translate it. The last-touch
 * fields link one move event to the next.
 */
package com.kb.edge.lighting.calling.always.show.clock.customViews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView the user frames a picture in: the image starts fitted to the view, two fingers zoom
 * it and one finger pans it. What the view shows is what its drawing cache captures.
 */
public class ZoomageView extends ImageView {
    /**
     * The single transform that every zoom and pan builds on; fitImage resets it.
     */
    public final Matrix imageMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    /**
     * The touch position of the previous event, used to turn each move into a delta.
     */
    public float lastX, lastY;

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is what makes setImageMatrix take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous event, so successive postScale
                // calls multiply into the total zoom.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    /** Fits the current image into the view, centred, as the starting frame. */
    public void fitImage() {
        Drawable d = getDrawable();
        // Returns early with no drawable, before layout (width 0), or with no intrinsic size.
        // onSizeChanged calls again once the view has a size.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        // Takes the smaller ratio so the whole image fits. For a 1000 by 500 view and a 2000 by
        // 2000 image, the scale is min(0.5, 0.25) = 0.25, giving 500 by 500 shifted right by 250.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(),
                (float) getHeight() / d.getIntrinsicHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(imageMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new drawable discards any earlier zoom and pan.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, so it can start and track a pinch.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // Panning goes on from the finger that stays down.
            int stays = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(stays);
            lastY = event.getY(stays);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress()) {
            // The image moves by the finger's delta since the previous event.
            imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(imageMatrix);
            lastX = event.getX();
            lastY = event.getY();
        }
        // Returns true to keep receiving the rest of the gesture.
        return true;
    }
}
