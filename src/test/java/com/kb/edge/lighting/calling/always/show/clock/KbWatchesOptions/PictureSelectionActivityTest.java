/*
 * Robolectric tests of the photo clock. A picture is chosen through a GET_CONTENT request, panned
 * by touch, and saved on Apply to a file under the app's files folder; the locker that the overlay
 * service starts on screen-off then shows it. pick answers the request with a solid PNG registered
 * on the content resolver, so the decoded image has a known colour. screenOffLocker broadcasts
 * screen-off, advances the looper, and builds KbScreenLockerActivity from the intent the service
 * started. The locker test also applies a digital style through DigitalClockesActivityTest's
 * helpers to show that this hides the picture.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbScreenLockerActivity;
import com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices.KbOverlayService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.clock.listeners.OverlayFragment;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectionActivityTest {
    /** Select, then a solid picture of the colour comes back from the gallery. */
    private static void pick(PictureSelectionActivity activity, int colour) {
        activity.findViewById(R.id.btn_sel_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Request code 113 is the code that the result below comes back on.
        assertEquals(113, pick.requestCode);
        Uri uri = Uri.parse("content://media/picked/" + colour);
        // A 300 by 200 bitmap filled with one colour, so any pixel sampled later must equal that
        // colour.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registering the PNG bytes under the uri lets the activity open the picture through its
        // content resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Turns the screen off with the AOD service running and opens the locker it starts. */
    private static OverlayFragment screenOffLocker() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Advances 600 ms so any delayed reaction to screen-off has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Robolectric.buildActivity(KbScreenLockerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The fragment comes from its static instance field, which the locker fills during setup.
        return OverlayFragment.instance;
    }

    @Test
    public void selectsAPictureAndAppliesItFramed() {
        PictureSelectionActivity activity = Robolectric.buildActivity(PictureSelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pick(activity, 0xFF2E7D32);
        assertNotNull(activity.zoomImage.getDrawable());
        float[] before = new float[9], after = new float[9];
        activity.zoomImage.getImageMatrix().getValues(before);
        // A move of 10 px right and 5 px up from the down point must shift the image matrix by +10
        // in x and -5 in y.
        activity.zoomImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        activity.zoomImage.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 45, 0));
        activity.zoomImage.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 10, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] - 5, after[Matrix.MTRANS_Y], 0.01);

        activity.findViewById(R.id.btn_apply_Picture).performClick();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        // 'no' only marks a missing key. The stored path must be TestFolder/temp.jpg under
        // getFilesDir, and the file must be non-empty.
        String path = prefs.getString("image_path", "no");
        assertEquals(new File(activity.getFilesDir(), "TestFolder/temp.jpg").getAbsolutePath(), path);
        assertTrue(new File(path).length() > 0);
        assertTrue(prefs.getBoolean("picture_clock", false));
        assertEquals("Apply", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLockerShowsTheAppliedPictureUntilADigitalClockIsApplied() {
        // A sticky battery broadcast at level 80 of 100 is sent before the service starts, so any
        // receiver that registers for it gets it at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Starts the service with flags 0 and start id 1.
        Robolectric.buildService(KbOverlayService.class).create().startCommand(0, 1);
        PictureSelectionActivity activity = Robolectric.buildActivity(PictureSelectionActivity.class).setup().get();
        pick(activity, 0xFF2E7D32);
        activity.findViewById(R.id.btn_apply_Picture).performClick();

        android.widget.ImageView back = screenOffLocker().backgroundImage;
        assertTrue(back.isShown());
        Bitmap screen = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        back.draw(new Canvas(screen));
        // Drawing the background into a bitmap and sampling its centre shows that the applied
        // picture is what the locker displays.
        assertEquals(0xFF2E7D32, screen.getPixel(back.getWidth() / 2, back.getHeight() / 2));

        // Applying digital style 1 with 0xFFF44336 through the digital test's helpers leaves
        // picture mode, so the next locker hides its background.
        DigitalClockesActivityTest.click(DigitalClockesActivityTest.open(1, 0xFFF44336), "Apply");
        assertEquals(android.view.View.GONE, screenOffLocker().backgroundImage.getVisibility());
    }

    @Test
    public void cancelGoesBack() {
        PictureSelectionActivity activity = Robolectric.buildActivity(PictureSelectionActivity.class).setup().get();
        // Cancel only finishes the activity.
        activity.findViewById(R.id.btn_cancel_Picture).performClick();
        assertTrue(activity.isFinishing());
    }
}
