/*
 * Checks that the rounded corner frame paints only its four corner regions, in its colour and with
 * its opacity, and leaves the rest of the frame transparent. Native graphics mode makes the draw
 * call produce real pixels that can be read back from the bitmap.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornerFrameTest {

    @Test
    public void paintsOnlyTheCornersInItsColourAndOpacity() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RoundedCornerFrame frame = new RoundedCornerFrame(RuntimeEnvironment.getApplication(), null);
        // The frame fills its parent, so after layout it is 200 x 200 px.
        parent.addView(frame, new FrameLayout.LayoutParams(-1, -1));
        frame.setColor(Color.RED);
        frame.setCornerRadius(40);
        // An opacity of 128 is expected to show up as a pixel alpha of about 128.
        frame.setOpacity(128);
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));

        // The point (2, 197) lies inside the bottom-left 40 px corner region, outside the rounded
        // curve.
        int corner = bitmap.getPixel(2, 197);
        // The alpha check allows a difference of 2 to cover rounding when colours are blended.
        assertEquals(128, Color.alpha(corner), 2);
        assertEquals(255, Color.red(corner));
        // A pixel value of 0 is fully transparent. The centre and the middle of the top edge are
        // both untouched, so the straight edges between corners are not painted.
        assertEquals(0, bitmap.getPixel(100, 100));
        assertEquals(0, bitmap.getPixel(100, 2));
    }
}
