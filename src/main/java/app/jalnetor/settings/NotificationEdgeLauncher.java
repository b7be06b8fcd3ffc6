/*
 * Shows an edge light for a posted notification. showEdgeForNotification starts a background task
 * that reads every saved app color entry and looks for the notification's package. Back on the
 * main thread, the task starts an edge service when a match was found or mode is 1.
 * startEdgeService wakes the screen, picks the service from the stored type, checks the overlay
 * permission and whether a service is already running, then passes the matched title, text,
 * package and colors as extras.
 */
package app.jalnetor.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.AppRoomDb;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.FlasheSideSerive;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

import java.lang.ref.WeakReference;
import java.util.List;

public class NotificationEdgeLauncher {

    public static class NotificationEdgeTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<Context> contextRef;
        public StatusBarNotification notification;
        public JalneTorPrefs prefs;
        /**
         * Filled in doInBackground; the other result fields stay at their "" and 0 defaults until
         * a matching entry sets them.
         */
        public List<AppColorEntity> roomEntries;
        public String packageName = "";
        /**
         * 1 after a matching entry, otherwise 0. It decides whether the service starts and is sent
         * to the service as "status".
         */
        public int matchFound = 0;
        public int color1 = 0;
        public int color2 = 0;
        public String title = "";
        public String text = "";
        /**
         * Mode 1 makes onPostExecute start the service without a match, and then the extras carry
         * empty text and zero colors.
         */
        public int mode;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // With notifications disabled nothing is read, and only mode 1 can still start the
            // service.
            if (this.prefs.isNotificationEnabled()) {
                try {
                    // The Room query runs on the task's background thread, off the main thread.
                    this.roomEntries = AppRoomDb.getInstance(this.contextRef.get()).getAppDao().getAll();
                    if (this.roomEntries.size() != 0) {
                        // There is no break, so the last entry with the notification's package
                        // wins; packageName stays "" without a match.
                        for (AppColorEntity roomEntry : this.roomEntries) {
                            if (this.notification.getPackageName().equals(roomEntry.packageName)) {
                                this.packageName = roomEntry.packageName;
                                this.color1 = roomEntry.color1;
                                this.color2 = roomEntry.color2;
                                // A notification without a title or text gets "" for it.
                                this.title = this.notification.getNotification().extras.getCharSequence("android.title", "").toString();
                                this.text = this.notification.getNotification().extras.getCharSequence("android.text", "").toString();
                                this.matchFound=1;
                                Log.d("56AS6D5AS56DAS65D", "turnOnScreen: " + this.packageName + "           " + this.title + "           " + this.text + "          " + this.matchFound + "        " + this.color1 + "           " + this.color2 + "             ");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                this.matchFound=0;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            int i = this.matchFound;
            // Example: no saved entry for the package (matchFound 0) but mode 1, so the edge still
            // shows with default colors.
            if (i == 1 || this.mode==1) {
                startEdgeService(this.contextRef.get());
            }
            super.onPostExecute(result);
        }


        public NotificationEdgeTask(StatusBarNotification notification, Context context, Drawable icon, JalneTorPrefs prefs,int mode) {
            this.contextRef =  new WeakReference<>(context);
            this.notification = notification;
            this.prefs = prefs;
            this.mode=mode;
        }
        /**
         * Compares class names against the running services that ActivityManager reports, asking
         * for up to Integer.MAX_VALUE of them.
         */
        public final boolean isServiceRunning(Class<?> serviceClass) {
            ActivityManager manager = (ActivityManager) contextRef.get().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
            return false;
        }

        public void startEdgeService(Context context) {
            // Wake the screen for the configured edge display time
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The timed wake lock releases itself after the stored display time, 4000 ms by
            // default. It is taken before the type checks, so the screen wakes even when no
            // service starts.
            powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, context.getPackageName()).acquire(prefs.getCornerTime());

            Intent intent;
            if (prefs.getJalneTorType() == 1) {
                // From Android 6.0 a missing overlay permission ends here without starting
                // anything. Older versions have no runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(context) || isServiceRunning(FlasheSideSerive.class)) {
                        return;
                    }
                    intent = new Intent(context, FlasheSideSerive.class);
                } else if (isServiceRunning(FlasheSideSerive.class)) {
                    return;
                } else {
                    intent = new Intent(context, FlasheSideSerive.class);
                }
            } else if (prefs.getJalneTorType() == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(context) || isServiceRunning(FlasheSideSerive.class)) {
                        return;
                    }
                    intent = new Intent(context, RoundeEdgeService.class);
                } else if (isServiceRunning(FlasheSideSerive.class)) {
                    return;
                } else {
                    intent = new Intent(context, RoundeEdgeService.class);
                }
            } else {
                return;
            }
            intent.putExtra("pName", title);
            intent.putExtra("package",packageName);
            intent.putExtra("message", text);
            intent.putExtra("color1",color1);
            intent.putExtra("color2",color2);
            intent.putExtra("status",matchFound);
            context.startService(intent);
        }
    }


    public void showEdgeForNotification(Context context, StatusBarNotification sbn, JalneTorPrefs prefs,int mode) {
        // The notification's large icon is wrapped as a drawable and handed to the task.
        Bitmap iconBitmap = sbn.getNotification().largeIcon;
        BitmapDrawable icon = new BitmapDrawable(context.getResources(), iconBitmap);
        // AsyncTask must be started from the main thread, and by default its tasks run one at a
        // time on a shared background thread.
        new NotificationEdgeTask(sbn, context, icon, prefs,mode).execute();
    }
}
