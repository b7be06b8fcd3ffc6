/*
 * Checks the watch gallery. It shows 14 clock styles in a grid. Tapping a style asks for
 * confirmation in a dialog. Confirming stores the style index as the clock type and closes the
 * gallery. Cancelling closes only the dialog and leaves the stored type and the gallery as they
 * were.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;

import com.kb.always.on.amoled.display.edge.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.blocker.BlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class KbAllWatchesActivityTest {

    @Test
    public void aConfirmedStyleIsStoredAndClosesTheGalleryACancelledOneIsNot() {
        KbAllWatchesActivity activity = Robolectric.buildActivity(KbAllWatchesActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_watches);
        // Some children must be laid out, not just counted by the adapter, for item clicks to map
        // to real cells.
        assertEquals(14, grid.getAdapter().getCount());
        assertTrue(grid.getChildCount() > 0);

        // Style 7 is tapped and then cancelled, so the stored type stays at its default of 0.
        grid.performItemClick(null, 7, 7);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The looper is drained so the dialog's dismiss runs before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, new BlockerPrefs(activity).getClockType());
        assertFalse(activity.isFinishing());

        // The stored clock type equals the grid position, so confirming item 12 stores 12.
        grid.performItemClick(null, 12, 12);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, new BlockerPrefs(activity).getClockType());
        assertTrue(activity.isFinishing());
    }
}
