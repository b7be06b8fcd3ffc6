/*
 * Starts KbOverlayService on any broadcast it receives, but only when the always-on display
 * preference is enabled. From Android O it starts the service as a foreground service, and that
 * service calls startForeground in onStartCommand under the same version check.
 */
package com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.blocker.BlockerPrefs;

public class DeviceRebootReceiver extends BroadcastReceiver {



    @Override
    public void onReceive(Context context, Intent intent){


                BlockerPrefs pree = new BlockerPrefs(context);

                if (pree.getAodEnabled()) {
                    try {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(new Intent(context, KbOverlayService.class));
                        } else {
                            context.startService(new Intent(context, KbOverlayService.class));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



    }
}
