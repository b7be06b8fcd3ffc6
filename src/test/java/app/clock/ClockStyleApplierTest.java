/*
 * Drives the watch gallery adapter through all fourteen clock styles and checks which clock view
 * each row shows, which face drawable the wrist clocks load, and that the stored colour, battery
 * level and fonts reach the digital clocks. It then reuses one row container with
 * ClockStyleApplier directly to check that switching styles hides the earlier clock and sets the
 * new style's text size.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.WristClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.blocker.BlockerPrefs;
import app.blocker.WatchesAdapter;

@RunWith(RobolectricTestRunner.class)
public class ClockStyleApplierTest {
    /**
     * Expected visible clock view for each style index 0 to 13; every entry is one of VIEWS, and
     * the R.id.clock entries are the wrist styles checked against faces.
     */
    private static final int[] SHOWN = {R.id.new_digital_clock, R.id.new_digital_S8clock, R.id.DigitalClock01,
            R.id.digitalClock_show2, R.id.clock, R.id.clock, R.id.clock, R.id.clock, R.id.digitalClock_show2,
            R.id.digitalClock_show2, R.id.new_digital_S8clock, R.id.digitalClock_show2, R.id.clock, R.id.clock};
    private static final int[] VIEWS = {R.id.new_digital_clock, R.id.new_digital_S8clock, R.id.DigitalClock01,
            R.id.digitalClock_show2, R.id.clock};

    @Test
    @Config(qualifiers = "xhdpi")
    public void eachGalleryRowShowsItsOwnClockInTheChosenColourAndFont() {
        Application app = RuntimeEnvironment.getApplication();
        // Colour and battery level are stored before any row is built, so each row reads them when
        // it is created.
        new BlockerPrefs(app).setClockColor(0xFF00C853);
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putInt("battery_level", 64).apply();
        WatchesAdapter adapter = new WatchesAdapter(app, 14);
        // Face drawable per style, with 0 where no wrist face is checked; the non-zero entries
        // line up with the R.id.clock entries of SHOWN.
        int[] faces = {0, 0, 0, 0, R.drawable.clock1, R.drawable.clock2, R.drawable.clock3, R.drawable.clock4,
                0, 0, 0, 0, R.drawable.clock5, R.drawable.clock6};
        for (int style = 0; style < 14; style++) {
            View row = adapter.getView(style, null, new FrameLayout(app));
            for (int id : VIEWS) {
                // For style 0 this passes only when new_digital_clock is visible and the other
                // four views are not; the message names the failing style.
                assertEquals("style " + style, id == SHOWN[style], row.findViewById(id).getVisibility() == View.VISIBLE);
            }
            if (faces[style] != 0) {
                WristClock clock = row.findViewById(R.id.clock);
                // The face is identified by the resource id Robolectric recorded when the drawable
                // was created.
                assertEquals(faces[style], shadowOf(clock.faceDrawable).getCreatedFromResId());
            }
        }
        View s7 = adapter.getView(0, null, new FrameLayout(app)).findViewById(R.id.new_digital_clock);
        // The expected hour follows the device's 12 or 24 hour setting, using HH or h.
        String hour = new SimpleDateFormat(DateFormat.is24HourFormat(app) ? "HH" : "h").format(new Date());
        assertEquals(hour, ((TextView) s7.findViewById(R.id.digital_hour)).getText().toString());
        assertEquals(0xFF00C853, ((TextView) s7.findViewById(R.id.txt_digital_min)).getCurrentTextColor());
        // The stored level 64 is shown with a percent sign.
        assertEquals("64%", ((TextView) s7.findViewById(R.id.txt_batterys7)).getText().toString());

        View s8 = adapter.getView(1, null, new FrameLayout(app)).findViewById(R.id.new_digital_S8clock);
        assertEquals(0xFF00C853, ((TextView) s8.findViewById(R.id.digital_hour)).getCurrentTextColor());
        assertNotEquals("", ((TextView) s8.findViewById(R.id.txt_digital_min)).getText().toString());

        TextView digital = adapter.getView(2, null, new FrameLayout(app)).findViewById(R.id.DigitalClock01);
        assertEquals(0xFF00C853, digital.getCurrentTextColor());
        TextView show2 = adapter.getView(3, null, new FrameLayout(app)).findViewById(R.id.digitalClock_show2);
        // Style 3 shows digitalClock_show2 in monospace, while style 8 uses the same view with a
        // typeface other than the default.
        assertEquals(Typeface.MONOSPACE, show2.getTypeface());
        show2 = adapter.getView(8, null, new FrameLayout(app)).findViewById(R.id.digitalClock_show2);
        assertNotEquals(Typeface.DEFAULT, show2.getTypeface());

        // one container switched from a digital style to a wrist style and on to style 2
        LinearLayout container = adapter.getView(3, null, new FrameLayout(app)).findViewById(R.id.linear_clocklist);
        ClockStyleApplier applier = new ClockStyleApplier();
        // Applying wrist style 4 to a container built for style 3 must hide the digital view and
        // leave only the clock view visible.
        applier.applyClockStyle(4, container, app);
        for (int id : VIEWS) {
            assertEquals(id == R.id.clock, container.findViewById(id).getVisibility() == View.VISIBLE);
        }
        applier.applyClockStyle(2, container, app);
        // Text size is a float in pixels, so it is compared with the integer 15sdp pixel size
        // within half a pixel.
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen._15sdp), ((TextView) container.findViewById(R.id.DigitalClock01)).getTextSize(), 0.5f);
    }
}
