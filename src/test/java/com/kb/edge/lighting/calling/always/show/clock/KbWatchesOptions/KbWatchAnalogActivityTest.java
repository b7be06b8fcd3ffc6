/*
 * Robolectric tests of the analog face picker: the stored face id decides which WristClock view is
 * visible, tiles switch faces, the colour grid writes 'u_id' and turns tinting on, and Apply or
 * Cancel store or restore the choice. WristClock.tintEnabled is static, so the @After hook turns
 * it off again; without that, a grid click in one test would leave faces tinted in later tests.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.WristClock;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KbWatchAnalogActivityTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
    }

    static KbWatchAnalogActivity open(int face) {
        // Each open seeds white as the stored colour, giving Cancel a known value to restore.
        prefs().edit().putInt("lastmsgid", face).putInt("u_id", 0xFFFFFFFF).commit();
        return Robolectric.buildActivity(KbWatchAnalogActivity.class).setup().get();
    }

    static void click(KbWatchAnalogActivity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @After
    public void tintOff() {
        WristClock.tintEnabled = false;
    }

    @Test
    public void showsOneFaceTintsItAndAppliesTheChosenFace() {
        KbWatchAnalogActivity activity = open(12);
        assertEquals(View.VISIBLE, activity.wristClock12.getVisibility());
        assertEquals(View.GONE, activity.wristClock5.getVisibility());

        // Tile 1 shows face 7 on its own, untinted while tinting is off.
        activity.analogClockTile1.performClick();
        assertEquals(View.VISIBLE, activity.wristClock7.getVisibility());
        assertEquals(View.GONE, activity.wristClock12.getVisibility());
        assertNull(activity.wristClock7.faceDrawable.getColorFilter());

        ((GridView) activity.findViewById(R.id.gv_color)).performItemClick(null, 1, 1);
        // Grid position 1 gives 0xFFF44336. Picking it sets the static tint flag and puts a colour
        // filter on the visible face's drawable.
        assertEquals(0xFFF44336, prefs().getInt("u_id", 0));
        assertTrue(WristClock.tintEnabled);
        assertNotNull(activity.wristClock7.faceDrawable.getColorFilter());

        click(activity, "Apply");
        // Apply stores the face now shown, 7, not the 12 the activity opened with.
        assertEquals(7, prefs().getInt("lastmsgid", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelPutsTheColourBack() {
        KbWatchAnalogActivity activity = open(4);
        ((GridView) activity.findViewById(R.id.gv_color)).performItemClick(null, 1, 1);
        click(activity, "Cancel");
        // Cancel writes back the white that open seeded.
        assertEquals(0xFFFFFFFF, prefs().getInt("u_id", 0));
        assertTrue(activity.isFinishing());
    }
}
