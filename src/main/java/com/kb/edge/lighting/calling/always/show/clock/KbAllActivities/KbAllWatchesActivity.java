/*
 * Shows a grid of clock styles and asks for confirmation before applying one. The adapter is given
 * a count of 14 items. A tap opens a dialog whose Apply button hands the tapped position to
 * WatchSelectClickListener, and whose Cancel button goes to DismissDialogClickListener.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.kb.always.on.amoled.display.edge.free.R;

import app.blocker.BlockerPrefs;
import app.blocker.WatchesAdapter;
import app.clock.listeners.DismissDialogClickListener;
import app.clock.listeners.WatchSelectClickListener;

/**
 * The gallery of the 14 clock styles; a tapped style, once confirmed, becomes the AOD clock.
 */
public class KbAllWatchesActivity extends Activity {

    public BlockerPrefs settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_watches);
        settings = new BlockerPrefs(this);
        GridView watches = (GridView) findViewById(R.id.grid_watches);
        // The 14 passed here is the item count, so positions 0 to 13 reach the click listener.
        watches.setAdapter(new WatchesAdapter(this, 14));
        watches.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AlertDialog.Builder confirm = new AlertDialog.Builder(KbAllWatchesActivity.this);
                // Message, buttons and listeners are written straight into the builder's P
                // parameters, and create() builds the dialog from them.
                confirm.P.mMessage = "Show this clock on the always on display?";
                confirm.P.mPositiveButtonText = "Apply";
                // The position is captured per tap, so each dialog applies the style that was
                // tapped to open it.
                confirm.P.mPositiveButtonListener = new WatchSelectClickListener(KbAllWatchesActivity.this, position);
                confirm.P.mNegativeButtonText = "Cancel";
                confirm.P.mNegativeButtonListener = new DismissDialogClickListener(KbAllWatchesActivity.this);
                confirm.create().show();
            }
        });
    }
}
