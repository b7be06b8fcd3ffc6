/*
 * Records whether the device is on external power, and closes the lock screen activity when the
 * new power state no longer fits the chosen charge option. Each broadcast builds new BlockerPrefs
 * and stores the charging status that KbOverlayService.lockIfNeeded reads later. A locker is
 * dismissed only when it is marked shown and its static instance exists. Any exception is
 * swallowed.
 */
package com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbScreenLockerActivity;

import app.blocker.BlockerPrefs;

public class DetectChargeReceiver extends BroadcastReceiver {
    public BlockerPrefs prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        prefs = new BlockerPrefs(context);

        try {

                // A broadcast with no action makes equals throw here, and the empty catch below
                // absorbs it, so such an intent changes nothing.
                if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                    prefs.setChargingStatus(true);
                    Log.i("iamnc","cahrger connectes");
                    // Option 3 falls in lockIfNeeded's on-battery branch, so plugging in dismisses
                    // an open locker; getLockerShown is set true by showLockerActivity.
                    if (prefs.getChargOption() == 3) {
                        if (prefs.getLockerShown()) {
                            if (KbScreenLockerActivity.instance != null) {
                                KbScreenLockerActivity.instance.dismiss();

                            }
                        }
                    }

                } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                    prefs.setChargingStatus(false);

                    // Option 2 locks only while charging in lockIfNeeded, so unplugging dismisses
                    // an open locker. The charging flag has already been cleared above.
                    if (prefs.getChargOption() == 2) {
                        if (prefs.getLockerShown()) {
                            if (KbScreenLockerActivity.instance != null) {
                                KbScreenLockerActivity.instance.dismiss();
                            }
                        }
                    }
                    Log.i("iamnc","cahrger Diss connectes");

                }

        }catch(Exception e){
        }

    }
}
