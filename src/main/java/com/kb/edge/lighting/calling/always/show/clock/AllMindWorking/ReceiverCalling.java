/*
 * Call-state receiver that keeps a call-in-progress flag in BlockerPrefs and controls the
 * edge-light overlay services. The start of an incoming or outgoing call sets the flag, and the
 * end of either call or a missed call clears it. A missed or answered call also goes through
 * stopOverlayService. The light type is read fresh from JalneTorPrefs on each event, and
 * isServiceRunning stops a second copy of a service from being started.
 */
package com.kb.edge.lighting.calling.always.show.clock.AllMindWorking;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import app.blocker.BlockerPrefs;
import app.clock.CallStateReceiver;
import app.jalnetor.settings.JalneTorPrefs;

import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.FlasheSideSerive;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

import java.util.Date;

/**
 * Sets the setCallActive flag while a call is active. On an incoming call it starts the edge-light
 * service chosen by getJalneTorType: 1 starts FlasheSideSerive, 2 starts RoundeEdgeService, and
 * any other value starts nothing.
 */
public class ReceiverCalling extends CallStateReceiver {

    /**
     * Reassigned from the context on every incoming call and every stop request, so no settings
     * carry over between events.
     */
    public JalneTorPrefs overlayState;
    @Override
    public void onIncomingCallStarted(Context ctx, String number, Date start) {
        Log.i("iaminc"," onIncomingCallStarted ");
        BlockerPrefs blockerPrefs = new BlockerPrefs(ctx);
        blockerPrefs.setCallActive(true);

        overlayState = new JalneTorPrefs(ctx);
        if(overlayState.getJalneTorType() == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without overlay permission nothing is started, but the call flag above is
                // already set.
                if (!Settings.canDrawOverlays(ctx))
                    return;

                // Returning here when FlasheSideSerive is already running means the service never
                // gets a second start command from this path.
                if (isServiceRunning(FlasheSideSerive.class,ctx)) {
                    return;
                }
                try {
                    Intent i = new Intent(ctx, FlasheSideSerive.class);
                    i.putExtra("callTrue",1);
                    // From Android 8.0 a service start from the background must use
                    // startForegroundService; an exception from either call is caught and dropped,
                    // which leaves the flag set and no service running.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ctx.startForegroundService(i);
                    } else {
                        ctx.startService(i);
                    }
                }catch (Exception e)
                {

                }

            }
            else
            {
                if (isServiceRunning(FlasheSideSerive.class,ctx)) {
                    return;
                }
                try {
                    Intent i = new Intent(ctx, FlasheSideSerive.class);
                    i.putExtra("callTrue",1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ctx.startForegroundService(i);
                    } else {
                        ctx.startService(i);
                    }
                }catch (Exception e)
                {

                }
            }

        }
        else if(overlayState.getJalneTorType() == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(ctx))
                    return;
                if (isServiceRunning(RoundeEdgeService.class,ctx)) {
                    return;
                }

                // This start has no try block, so an exception from startService or
                // startForegroundService leaves onIncomingCallStarted.
                Intent k = new Intent(ctx, RoundeEdgeService.class);
                k.putExtra("callTrue",1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    ctx.startForegroundService(k);
                else
                    ctx.startService(k);
            }
            else
            {
                if (isServiceRunning(RoundeEdgeService.class,ctx)) {
                    return;
                }
                Intent k = new Intent(ctx, RoundeEdgeService.class);
                k.putExtra("callTrue",1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    ctx.startForegroundService(k);
                else
                    ctx.startService(k);
            }

        }

    }

    @Override
    public void onOutgoingCallStarted(Context ctx, String number, Date start) {

        Log.i("iaminc"," onOutgoingCallStarted ");
        BlockerPrefs blockerPrefs = new BlockerPrefs(ctx);
        // Outgoing calls only set the flag; no overlay service is started for them.
        blockerPrefs.setCallActive(true);

    }

    @Override
    public void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {


        Log.i("iaminc"," onIncomingCallEnded ");
        BlockerPrefs blockerPrefs = new BlockerPrefs(ctx);
        blockerPrefs.setCallActive(false);
    }

    @Override
    public void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {

        Log.i("iaminc"," onOutgoingCallEnded ");
        BlockerPrefs blockerPrefs = new BlockerPrefs(ctx);
        blockerPrefs.setCallActive(false);
    }

    @Override
    public void onMissedCall(Context ctx, String number, Date start) {

        Log.i("iaminc"," onMissedCall ");
        BlockerPrefs blockerPrefs = new BlockerPrefs(ctx);
        blockerPrefs.setCallActive(false);
        // A missed call clears the flag and stops the overlay, while onCallAnswered stops the
        // overlay but leaves the flag set.
        stopOverlayService(ctx);

    }
    @Override
    public void onCallAnswered(Context ctx, String number, Date start) {
        Log.i("iaminc"," onCallAnswered ");
        stopOverlayService(ctx);
    }

    /**
     * Walks the running services that ActivityManager reports, with Integer.MAX_VALUE so the list
     * is not cut short, and matches on the fully qualified class name; from Android 8.0 the list
     * holds only the caller's own services.
     */
    public final boolean isServiceRunning(Class<?> serviceClass, Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void stopOverlayService(Context context)
    {

        overlayState = new JalneTorPrefs(context);
        // Type 1 stops FlasheSideSerive whether or not it runs; stopService on a service that is
        // not running just returns false, and any exception is printed.
        if(overlayState.getJalneTorType() == 1) {
            try {
                context.stopService(new Intent(context,FlasheSideSerive.class));
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else if(overlayState.getJalneTorType() == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context))
                    return;
                if (isServiceRunning(FlasheSideSerive.class,context)) {
                    return;
                }
                context.stopService(new Intent(context, RoundeEdgeService.class));
            }
            else
            {
                if (isServiceRunning(FlasheSideSerive.class,context)) {
                    return;
                }
                context.stopService(new Intent(context, RoundeEdgeService.class));
            }
        }

    }


}
