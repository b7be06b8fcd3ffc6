/*
 * Shows the stored memo and a collapsible editor under it. onCreate puts the saved memo text on
 * screen. An expand button flips the editor section open and closed. Save is handed the EditText,
 * and Cancel is given the activity.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;

import app.blocker.BlockerPrefs;
import app.clock.listeners.HideMemoPanelClickListener;
import app.clock.listeners.SaveNoteClickListener;

/**
 * The memo shown on the always-on display. The stored memo is shown on top; the panel below opens
 * an editor whose Save stores the text and Cancel closes it.
 */
public class NoteWritingActivity extends Activity {

    public BlockerPrefs prefsHelper;
    public TextView memosText;
    public View chargOptSection;
    public View chargOptButton;
    /**
     * Starts false, so the first tap on chargOptButton shows chargOptSection.
     */
    public boolean chargOptExpanded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_writing);
        prefsHelper = new BlockerPrefs(this);
        memosText = (TextView) findViewById(R.id.txt_memo);
        chargOptSection = findViewById(R.id.ll_memo_edit);
        chargOptButton = findViewById(R.id.btn_memo_expand);
        // A local, because only the save listener reads the input.
        EditText memoInput = (EditText) findViewById(R.id.et_memo);

        // The stored memo is read once here, when the screen is created.
        memosText.setText(prefsHelper.getMemoText());
        chargOptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chargOptExpanded = !chargOptExpanded;
                chargOptSection.setVisibility(chargOptExpanded ? View.VISIBLE : View.GONE);
                // The arrow follows the section: ic_up while open, ic_down while closed.
                chargOptButton.setBackgroundResource(chargOptExpanded ? R.drawable.ic_up : R.drawable.ic_down);
            }
        });
        // The save listener gets the EditText, so it reads the text at tap time, not at creation.
        findViewById(R.id.btn_memo_save).setOnClickListener(new SaveNoteClickListener(this, memoInput));
        findViewById(R.id.btn_memo_cancel).setOnClickListener(new HideMemoPanelClickListener(this));
    }
}
