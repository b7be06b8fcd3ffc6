package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import app.blocker.BlockerPrefs;
import app.clock.listeners.OverlayFragment;

/**
 * The always-on screen KbOverlayService opens on screen-off: it hosts OverlayFragment, and the
 * manifest shows it over the lock screen. instance lets the gesture listener and the charge
 * receiver close it.
 */
public class KbScreenLockerActivity extends Activity {

    public static KbScreenLockerActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new OverlayFragment()).commit();
        }
    }

    /** Marks the locker closed (u_msgcode) and finishes it. */
    public void dismiss() {
        new BlockerPrefs(this).setLockerShown(false);
        finish();
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
