/*
 * Builds the always-on display settings screen. onCreate reads each stored flag from BlockerPrefs
 * to paint its toggle through showToggle, then attaches a click listener per toggle. Most of those
 * listeners are separate classes given this activity, so they reach its public fields. The
 * notifications toggle and the charge panel's expand button are handled inline. The three charge
 * options each get a listener that knows all three buttons and labels, and the stored option is
 * replayed through its own listener. onResume completes the music-control flow once the
 * notification listener service is found running.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices.KbNotiListenerService;

import app.ads.BannerAdManager;
import app.blocker.BlockerPrefs;
import app.clock.listeners.FirstOptionClickListener;
import app.clock.listeners.HidePanelClickListener;
import app.clock.listeners.NotificationAccessClickListener;
import app.clock.listeners.SaveChargeOptionClickListener;
import app.clock.listeners.SecondOptionClickListener;
import app.clock.listeners.ThirdOptionClickListener;
import app.clock.listeners.ToggleBatteryModeClickListener;
import app.clock.listeners.ToggleFlingClickListener;
import app.clock.listeners.ToggleShowBatteryClickListener;
import app.clock.listeners.ToggleSingleTapClickListener;
import app.clock.listeners.ToggleDoubleTapClickListener;
import app.clock.listeners.ToggleLockedClickListener;

/**
 * Settings of the always-on display: one toggle per setting (toggle_on/toggle_off shows its stored
 * value) and the panel that picks when the clock shows (1 always, 2 while charging, 3 on battery).
 */
public class ClockCustomizationActivity extends Activity {

    /**
     * Created in onCreate before any toggle reads its stored value.
     */
    public BlockerPrefs blockerSettings;
    /**
     * Must be 1, 2 or 3: onCreate subtracts one from it to index the three-element button and
     * listener arrays.
     */
    public int displayMode;
    public View chargeOptionLayout, chargeOptionButton;
    /**
     * The panel starts collapsed, and each tap on chargeOptionButton flips this flag.
     */
    public boolean chargeExpanded = false;
    /**
     * Kept as fields rather than locals because onResume repaints musicControlButton, and
     * listeners built with this activity can reach the others.
     */
    public View batteryModButton, singleTapButton, doubleTapButton, flingButton, batteryButton,
            lockedButton, musicControlButton;
    /**
     * Set when music control sent the user to the notification access screen; onResume turns music
     * control on once the listener service runs.
     */
    public boolean awaitingNotiPermission = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_clock_customization);
        // A BlockerPrefs is created with this context before the static BlockerPrefs.prefs is read
        // on the next line.
        blockerSettings = new BlockerPrefs(this);
        // The banner flag comes from key setBannerSetting and defaults to true when the key is
        // absent.
        new BannerAdManager().loadBanner(this, BlockerPrefs.prefs.getBoolean("setBannerSetting", true));

        // Each call finds the view, paints it from the stored boolean, and returns it so a
        // listener can be attached.
        batteryModButton = showToggle(R.id.btn_battery_mode, blockerSettings.isBatteryMode());
        singleTapButton = showToggle(R.id.btn_single_tap, blockerSettings.isSingleTapEnabled());
        doubleTapButton = showToggle(R.id.btn_double_tap, blockerSettings.getDoubleTapEnabled());
        flingButton = showToggle(R.id.btn_fling, blockerSettings.getFlingEnabled());
        batteryButton = showToggle(R.id.btn_show_battery, blockerSettings.isBatteryShown());
        lockedButton = showToggle(R.id.btn_show_memo, blockerSettings.isLocked());
        musicControlButton = showToggle(R.id.btn_music_control, blockerSettings.getMusicControl());
        final View notiButton = showToggle(R.id.btn_show_noti, blockerSettings.getNotificationsShown());
        batteryModButton.setOnClickListener(new ToggleBatteryModeClickListener(this));
        singleTapButton.setOnClickListener(new ToggleSingleTapClickListener(this));
        doubleTapButton.setOnClickListener(new ToggleDoubleTapClickListener(this));
        flingButton.setOnClickListener(new ToggleFlingClickListener(this));
        batteryButton.setOnClickListener(new ToggleShowBatteryClickListener(this));
        lockedButton.setOnClickListener(new ToggleLockedClickListener(this));
        // Music control is not flipped directly; it goes through NotificationAccessClickListener,
        // and onResume finishes switching it on.
        musicControlButton.setOnClickListener(new NotificationAccessClickListener(this));
        notiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new value comes from the stored setting, not from the drawable, so the
                // toggle and the stored preference cannot drift apart.
                boolean show = !blockerSettings.getNotificationsShown();
                blockerSettings.setNotificationsShown(show);
                notiButton.setBackgroundResource(show ? R.drawable.toggle_on : R.drawable.toggle_off);
            }
        });

        chargeOptionLayout = findViewById(R.id.ll_charge_option);
        chargeOptionButton = findViewById(R.id.btn_charge_option);
        chargeOptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chargeExpanded = !chargeExpanded;
                // The arrow drawable mirrors the panel: ic_up while expanded, ic_down while
                // collapsed.
                chargeOptionLayout.setVisibility(chargeExpanded ? View.VISIBLE : View.GONE);
                chargeOptionButton.setBackgroundResource(chargeExpanded ? R.drawable.ic_up : R.drawable.ic_down);
            }
        });
        // Array index i holds option i+1, in the same order for buttons, labels and listeners.
        Button[] buttons = {(Button) findViewById(R.id.btn_option1), (Button) findViewById(R.id.btn_option2),
                (Button) findViewById(R.id.btn_option3)};
        TextView[] labels = {(TextView) findViewById(R.id.txt_option1), (TextView) findViewById(R.id.txt_option2),
                (TextView) findViewById(R.id.txt_option3)};
        // Each listener receives all three buttons and labels, so selecting one option can also
        // update the other two.
        View.OnClickListener[] options = {
                new FirstOptionClickListener(this, buttons[0], buttons[1], buttons[2], labels[0], labels[1], labels[2]),
                new SecondOptionClickListener(this, buttons[0], buttons[1], buttons[2], labels[0], labels[1], labels[2]),
                new ThirdOptionClickListener(this, buttons[0], buttons[1], buttons[2], labels[0], labels[1], labels[2])};
        for (int i = 0; i < 3; i++) {
            buttons[i].setOnClickListener(options[i]);
        }
        // The stored option is selected the same way a click selects it.
        displayMode = blockerSettings.getChargOption();
        // For example, a stored option of 2 calls options[1].onClick(buttons[1]), so the start-up
        // state is drawn by the same code as a tap.
        options[displayMode - 1].onClick(buttons[displayMode - 1]);
        findViewById(R.id.btn_charge_save).setOnClickListener(new SaveChargeOptionClickListener(this));
        findViewById(R.id.btn_charge_cancel).setOnClickListener(new HidePanelClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed. If the user comes back without granting access, the flag
        // stays set, so a later resume can still switch music control on.
        if (awaitingNotiPermission && isNotiServiceRunning()) {
            awaitingNotiPermission = false;
            blockerSettings.setMusicControl(true);
            musicControlButton.setBackgroundResource(R.drawable.toggle_on);
        }
    }

    /**
     * The id must exist in the current layout; findViewById would otherwise return null and
     * setBackgroundResource would throw.
     */
    private View showToggle(int id, boolean on) {
        View toggle = findViewById(id);
        toggle.setBackgroundResource(on ? R.drawable.toggle_on : R.drawable.toggle_off);
        return toggle;
    }

    /**
     * Matches running services by the listener's class name, as OverlayFragment does.
     */
    public boolean isNotiServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many entries as the system will return.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Services are matched by fully qualified class name, so the check follows the class
            // if it is moved or renamed.
            if (KbNotiListenerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
