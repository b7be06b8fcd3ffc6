/*
 * Robolectric test of the memo screen: the expand button shows an edit panel, save copies the
 * input to the memo label and to the memo text stored through BlockerPrefs and then hides the
 * panel, and cancel hides the panel without storing anything. The single test runs these steps in
 * order on one activity, so each step starts from the state the step before left behind.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.blocker.BlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class NoteWritingActivityTest {

    @Test
    public void savedMemoIsStoredAndShownAndAnEmptyOneClearsIt() {
        NoteWritingActivity activity = Robolectric.buildActivity(NoteWritingActivity.class).setup().get();
        TextView memo = activity.findViewById(R.id.txt_memo);
        View panel = activity.findViewById(R.id.ll_memo_edit);
        EditText input = activity.findViewById(R.id.et_memo);
        // With nothing stored, the label shows its placeholder text.
        assertEquals("write memo text", memo.getText().toString());

        activity.findViewById(R.id.btn_memo_expand).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        input.setText("Buy milk");
        activity.findViewById(R.id.btn_memo_save).performClick();
        assertEquals("Buy milk", memo.getText().toString());
        assertEquals("Buy milk", new BlockerPrefs(activity).getMemoText());
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.btn_memo_expand).performClick();
        // Saving an empty input stores an empty string and blanks the label; it does not bring the
        // placeholder back.
        input.setText("");
        activity.findViewById(R.id.btn_memo_save).performClick();
        assertEquals("", new BlockerPrefs(activity).getMemoText());
        assertEquals("", memo.getText().toString());

        activity.findViewById(R.id.btn_memo_expand).performClick();
        input.setText("not kept");
        // Cancel drops the typed text, so the stored memo keeps the empty value from the previous
        // save.
        activity.findViewById(R.id.btn_memo_cancel).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", new BlockerPrefs(activity).getMemoText());
    }
}
