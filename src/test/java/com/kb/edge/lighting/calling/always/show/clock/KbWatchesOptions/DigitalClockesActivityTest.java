/*
 * Robolectric tests of the digital clock picker. The stored style id ('lastmsgid') and colour
 * ('u_id') in 'BlockerPrefrences' decide which preview is visible, which tile is highlighted and
 * which text colour is used. The colour grid, the tiles, Apply, Cancel and Back then change or
 * restore these values. The static helpers seed both keys and open the activity, click a view by
 * its visible text, and read the hour colour of the S8 preview. PictureSelectionActivityTest calls
 * open and click too, so their signatures are shared.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DigitalClockesActivityTest {
    /**
     * RED is seeded as the stored colour; BLUE is the colour that grid position 6 is expected to
     * write.
     */
    static final int RED = 0xFFF44336, BLUE = 0xFF2196F3;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
    }

    static DigitalClockesActivity open(int type, int color) {
        // Both keys are committed before the build because the activity reads them during setup.
        prefs().edit().putInt("lastmsgid", type).putInt("u_id", color).commit();
        DigitalClockesActivity activity = Robolectric.buildActivity(DigitalClockesActivity.class).setup().get();
        // Idles so that work posted during setup has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(DigitalClockesActivity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view whose text contains the label, ignoring case, and clicks the first
        // match, so the label must not also match an earlier view.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static int hourColor(DigitalClockesActivity activity) {
        // The lookup is scoped to the S8 preview so that its own digital_hour view is read.
        return ((TextView) activity.findViewById(R.id.new_digital_S8clock).findViewById(R.id.digital_hour)).getCurrentTextColor();
    }

    @Test
    public void opensOnTheStoredStylePreviewsTilesAndColoursAndAppliesTheStyle() {
        // Style 1 shows the S8 preview, tints the hour text RED and gives the s8 tile the
        // highlight colour 0xFF0D47A1.
        DigitalClockesActivity activity = open(1, RED);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_digital_S8clock).getVisibility());
        assertEquals(RED, hourColor(activity));
        assertEquals(0xFF0D47A1, ((GradientDrawable) activity.s8Layout.getBackground()).getColor().getDefaultColor());

        GridView grid = activity.findViewById(R.id.gv_color);
        // Grid position 6 gives BLUE, which is applied to the preview at once and stored at once.
        grid.performItemClick(null, 6, 6);
        assertEquals(BLUE, hourColor(activity));
        assertEquals(BLUE, prefs().getInt("u_id", 0));

        // Choosing the other tile swaps the previews; Apply then stores its id 2 and finishes.
        activity.digiLayout.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.DigitalClock01).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.new_digital_S8clock).getVisibility());
        click(activity, "Apply");
        assertEquals(2, prefs().getInt("lastmsgid", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTileStyleReopensHighlightedAndApplyKeepsIt() {
        // Style 10 also shows the S8 preview but highlights the third tile, and Apply keeps 10 as
        // it was.
        DigitalClockesActivity activity = open(10, RED);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_digital_S8clock).getVisibility());
        assertEquals(0xFF0D47A1, ((GradientDrawable) activity.digitalClock3Layout.getBackground()).getColor().getDefaultColor());
        click(activity, "Apply");
        assertEquals(10, prefs().getInt("lastmsgid", -1));
    }

    @Test
    public void theS8ClockKeepsTicking() {
        DigitalClockesActivity activity = open(1, RED);
        TextView minute = activity.findViewById(R.id.new_digital_S8clock).findViewById(R.id.txt_digital_min);
        // The minute text is blanked, then 2 s of looper time pass; text appearing again shows
        // that the clock keeps updating.
        minute.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals("", minute.getText().toString());
    }

    @Test
    public void cancelAndBackPutTheColourBack() {
        DigitalClockesActivity activity = open(1, RED);
        ((GridView) activity.findViewById(R.id.gv_color)).performItemClick(null, 6, 6);
        // Cancel restores the colour stored at open, even though the grid had already written
        // BLUE.
        click(activity, "Cancel");
        assertEquals(RED, prefs().getInt("u_id", 0));
        assertTrue(activity.isFinishing());

        activity = open(1, RED);
        ((GridView) activity.findViewById(R.id.gv_color)).performItemClick(null, 6, 6);
        // Back does the same and also repaints the preview in the restored colour.
        activity.onBackPressed();
        assertEquals(RED, prefs().getInt("u_id", 0));
        assertEquals(RED, hourColor(activity));
        assertTrue(activity.isFinishing());
    }
}
