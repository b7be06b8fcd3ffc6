/*
 * Acts as the app's hub screen. onCreate loads the stored settings, an interstitial manager and a
 * banner, then wires the always-on display toggle and checks the draw-over-apps permission. Every
 * path that starts the overlay service goes through startOverlayService, which requires both the
 * stored switch and the permission. The open* methods route screen changes through the
 * interstitial manager, each with its own remote-config flag, except the clock gallery, which
 * opens directly. The privacy dialog fills its text on a background thread.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbJalneTorActivity;
import com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions.DigitalClockesActivity;
import com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions.KbWatchAnalogActivity;
import com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions.PictureSelectionActivity;
import com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices.KbOverlayService;

import app.ads.BannerAdManager;
import app.ads.InterstitialAdManager;
import app.blocker.BlockerPrefs;
import app.clock.listeners.CancelDialogClickListener;
import app.clock.listeners.DialogDismissClickListener;
import app.clock.listeners.OverlayPermissionClickListener;
import app.clock.listeners.PrivacyTextLoader;

/**
 * The hub after the splash: opens the clock pickers, the clock gallery, the AOD settings, the memo
 * and the edge lighting settings, and switches the always-on display on and off.
 */
public class MainActivity extends Activity {

    public BlockerPrefs settings;
    public InterstitialAdManager adManager;
    public View aodButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_hub);
        settings = new BlockerPrefs(this);
        // The manager shares the same BlockerPrefs instance as the rest of the hub.
        adManager = new InterstitialAdManager(this, settings);
        // The banner flag comes from key setBannerMain and defaults to true when the key is
        // absent.
        new BannerAdManager().loadBanner(this, BlockerPrefs.prefs.getBoolean("setBannerMain", true));

        aodButton = findViewById(R.id.btn_aod);
        aodButton.setBackgroundResource(settings.getAodEnabled() ? R.drawable.toggle_on : R.drawable.toggle_off);
        aodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is derived from the stored value, then saved before the service is
                // started or stopped.
                boolean on = !settings.getAodEnabled();
                settings.setAodEnabled(on);
                aodButton.setBackgroundResource(on ? R.drawable.toggle_on : R.drawable.toggle_off);
                if (on) {
                    // Starting still goes through the guard, so switching on without the overlay
                    // permission saves the setting but starts nothing.
                    startOverlayService();
                } else {
                    stopService(new Intent(MainActivity.this, KbOverlayService.class));
                }
            }
        });

        // With the permission already granted, the service starts at once. Otherwise the dialog
        // lets the user go and grant it.
        if (Settings.canDrawOverlays(this)) {
            startOverlayService();
        } else {
            AlertDialog.Builder overlayDialog = new AlertDialog.Builder(this);
            overlayDialog.P.mMessage = "Please enable Draw Overlay over other apps permission. The always on display and the edge light show over other apps.";
            // Cancelable, so back or an outside tap closes the dialog without either button.
            overlayDialog.P.mCancelable = true;
            overlayDialog.P.mPositiveButtonText = "Ok";
            overlayDialog.P.mPositiveButtonListener = new OverlayPermissionClickListener(this);
            overlayDialog.P.mNegativeButtonText = "No";
            overlayDialog.P.mNegativeButtonListener = new CancelDialogClickListener(this);
            overlayDialog.create().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the overlay permission screen (OverlayPermissionClickListener).
        if (requestCode == 0 && Settings.canDrawOverlays(this)) {
            startOverlayService();
        }
    }

    /**
     * Starts the always-on display service when it is switched on and may draw over other apps.
     */
    public void startOverlayService() {
        // Both checks are needed because this runs from three places. For example, the AOD switch
        // is on but the permission is missing, so nothing starts.
        if (settings.getAodEnabled() && Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(this, KbOverlayService.class);
            // From Android O on, a service started this way must call startForeground soon after
            // starting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    /**
     * Opens a screen through the interstitial manager; adFlag is the remote-config key that allows
     * an ad on the way.
     */
    public void openScreen(Class<?> screen, String adFlag) {
        // The ad flag is read from the BlockerPrefrences preferences and defaults to true when the
        // key is missing.
        adManager.showAdOrProceed(new Intent(this, screen), false,
                getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).getBoolean(adFlag, true));
    }

    public void openDigitalClocks(View view) {
        openScreen(DigitalClockesActivity.class, "setIntersMainDigital");
    }

    public void openAnalogClocks(View view) {
        openScreen(KbWatchAnalogActivity.class, "setIntersMainAnalog");
    }

    public void openPictureClock(View view) {
        openScreen(PictureSelectionActivity.class, "setIntersMainPhoto");
    }

    public void openEdgeLighting(View view) {
        openScreen(KbJalneTorActivity.class, "setIntersMainEdge");
    }

    public void openSettings(View view) {
        openScreen(ClockCustomizationActivity.class, "setIntersMainSettings");
    }

    public void openMemo(View view) {
        openScreen(NoteWritingActivity.class, "setIntersMainMemo");
    }

    public void openAllClocks(View view) {
        // The gallery opens straight away, with no interstitial gate.
        startActivity(new Intent(this, KbAllWatchesActivity.class));
    }

    public void showPrivacyPolicy(View view) {
        // Inflated without a parent because the dialog becomes its container through setView.
        View content = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(content);
        // The loader runs off the main thread and is handed an empty StringBuilder and the
        // TextView that receives the text.
        new Thread(new PrivacyTextLoader(this, new StringBuilder(), (TextView) content.findViewById(R.id.tv_privacy))).start();
        // The close button is given the dialog so it can dismiss it.
        content.findViewById(R.id.btn_privacy_close).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }
}
