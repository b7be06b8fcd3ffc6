package com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import com.kb.always.on.amoled.display.edge.free.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectionActivityTest {
    @Test
    public void selectsAPictureAndAppliesItFramed() {
        PictureSelectionActivity activity = Robolectric.buildActivity(PictureSelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_sel_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(113, pick.requestCode);

        Uri uri = Uri.parse("content://media/picked/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertNotNull(activity.zoomImage.getDrawable());
        float[] before = new float[9], after = new float[9];
        activity.zoomImage.getImageMatrix().getValues(before);
        activity.zoomImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        activity.zoomImage.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 45, 0));
        activity.zoomImage.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 10, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] - 5, after[Matrix.MTRANS_Y], 0.01);

        activity.findViewById(R.id.btn_apply_Picture).performClick();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        String path = prefs.getString("image_path", "no");
        assertEquals(new File(activity.getFilesDir(), "TestFolder/temp.jpg").getAbsolutePath(), path);
        assertTrue(new File(path).length() > 0);
        assertTrue(prefs.getBoolean("picture_clock", false));
        assertEquals("Apply", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelGoesBack() {
        PictureSelectionActivity activity = Robolectric.buildActivity(PictureSelectionActivity.class).setup().get();
        activity.findViewById(R.id.btn_cancel_Picture).performClick();
        assertTrue(activity.isFinishing());
    }
}
