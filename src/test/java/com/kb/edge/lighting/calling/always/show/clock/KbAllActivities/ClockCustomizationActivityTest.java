/*
 * Checks the clock customisation screen. Each toggle flips its preference and swaps its background
 * between the on and off drawables. The charge option panel only saves the chosen option when Save
 * is pressed, and Cancel leaves it alone. A new instance of the screen reflects all saved choices.
 * The music control toggle first needs the notification listener: without it, the toggle opens the
 * access settings, and it switches itself on when the screen resumes with the listener running.
 */
package com.kb.edge.lighting.calling.always.show.clock.KbAllActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices.KbNotiListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.blocker.BlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class ClockCustomizationActivityTest {

    /**
     * Returns the drawable resource id the view's background was created from, which tells which
     * toggle or checkbox image is showing.
     */
    private static int shown(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void togglesShowAndFlipTheirKeysAndTheChargeOptionIsSavedOnlyBySave() {
        ClockCustomizationActivity activity = Robolectric.buildActivity(ClockCustomizationActivity.class).setup().get();
        BlockerPrefs prefs = new BlockerPrefs(activity);
        View singleTap = activity.findViewById(R.id.btn_single_tap);
        // Single tap starts enabled, so one click turns it off.
        assertEquals(R.drawable.toggle_on, shown(singleTap));
        singleTap.performClick();
        assertFalse(prefs.isSingleTapEnabled());
        assertEquals(R.drawable.toggle_off, shown(singleTap));
        View noti = activity.findViewById(R.id.btn_show_noti);
        // Showing notifications starts disabled, so one click turns it on.
        assertEquals(R.drawable.toggle_off, shown(noti));
        noti.performClick();
        assertTrue(prefs.getNotificationsShown());
        assertEquals(R.drawable.toggle_on, shown(noti));

        View panel = activity.findViewById(R.id.ll_charge_option);
        // Option 1 is selected by default, matching a stored charge option of 1.
        assertEquals(R.drawable.btncb_on, shown(activity.findViewById(R.id.btn_option1)));
        activity.findViewById(R.id.btn_charge_option).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.btn_option3).performClick();
        // Option 3 was picked, but Cancel closes the panel without writing it, so the stored value
        // stays 1.
        activity.findViewById(R.id.btn_charge_cancel).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(1, prefs.getChargOption());
        activity.findViewById(R.id.btn_charge_option).performClick();
        activity.findViewById(R.id.btn_option2).performClick();
        // Save writes the option chosen in the panel, here 2.
        activity.findViewById(R.id.btn_charge_save).performClick();
        assertEquals(2, prefs.getChargOption());

        // A fresh activity reads the stored values. Option 2 is checked, option 1 unchecked,
        // option 2's label uses the line colour, and single tap is still off from the first click.
        ClockCustomizationActivity reopened = Robolectric.buildActivity(ClockCustomizationActivity.class).setup().get();
        assertEquals(R.drawable.btncb_on, shown(reopened.findViewById(R.id.btn_option2)));
        assertEquals(R.drawable.btncb_off, shown(reopened.findViewById(R.id.btn_option1)));
        assertEquals(activity.getColor(R.color.linecolor),
                ((TextView) reopened.findViewById(R.id.txt_option2)).getCurrentTextColor());
        assertEquals(R.drawable.toggle_off, shown(reopened.findViewById(R.id.btn_single_tap)));
    }

    @Test
    public void musicControlWithoutAccessOpensTheAccessScreenAndTurnsOnWhenBack() {
        ActivityController<ClockCustomizationActivity> controller =
                Robolectric.buildActivity(ClockCustomizationActivity.class).setup();
        ClockCustomizationActivity activity = controller.get();
        // With no listener service running, the click sends the user to the notification listener
        // settings and leaves the preference off.
        activity.findViewById(R.id.btn_music_control).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(new BlockerPrefs(activity).getMusicControl());

        // Lists the notification listener as running so that the check made on resume finds it.
        ActivityManager.RunningServiceInfo listener = new ActivityManager.RunningServiceInfo();
        listener.service = new ComponentName(activity, KbNotiListenerService.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(listener));
        // The pause and resume cycle is what turns music control on once access exists.
        controller.pause().resume();
        assertTrue(new BlockerPrefs(activity).getMusicControl());
        assertEquals(R.drawable.toggle_on, shown(activity.findViewById(R.id.btn_music_control)));
    }
}
