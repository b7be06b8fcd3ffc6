/*
 * Listens for posted and removed status bar notifications, lights the screen edge for
 * notifications from the default SMS app or from installed non-system apps, and can gather the
 * active notifications for the overlay fragment. Each posted notification broadcasts the app's
 * command action with "list" and then replaces any pending SmsNotificationTask. That task grows
 * the shared smsPackages list in the background, then asks NotificationEdgeLauncher to show the
 * edge on the main thread and schedules a NotificationRunnable. NotificationCommandReceiver is
 * registered in onCreate and unregistered in onDestroy, and the GLANCE_PLUS ENABLE_NOTI flag
 * follows the same lifetime.
 */
package com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.jalnetor.settings.JalneTorPrefs;
import app.jalnetor.settings.NotificationEdgeLauncher;

import app.clock.listeners.OverlayFragment;

import app.blocker.NotificationItem;

import notification.NotificationCollector;
import notification.NotificationRunnable;

public class KbNotiListenerService extends NotificationListenerService {

    /**
     * Cleared while ActiveNotificationsTask runs and set again in its onPostExecute; it is static
     * so other code can read it without a service reference.
     */
    public static boolean notificationsReady = true;
    public JalneTorPrefs settings;
    public Context context;
    public ArrayList<NotificationItem> notifications;
    public NotificationEdgeLauncher notificationDispatcher = new NotificationEdgeLauncher();
    public ArrayList<String> smsPackages;
    public String defaultSmsPackage;
    public SmsNotificationTask smsTask;
    public NotificationCommandReceiver commandReceiver;
    /**
     * Assigned in onCreate to the service being created.
     */
    public static KbNotiListenerService instance;


    /**
     * Posts a NotificationRunnable on a Handler of the calling thread, which is the main thread
     * when called from onPostExecute. The delay is the corner time from settings plus one second,
     * so a corner time of 4000 runs it after 5000 ms. A thread with no Looper, or unset settings,
     * ends in the logged exception.
     */
    public static void scheduleNotificationRefresh(KbNotiListenerService kbNotiListenerService) {

        try {
            new Handler().postDelayed(new NotificationRunnable(kbNotiListenerService), kbNotiListenerService.settings.getCornerTime() + 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Written with apply, so the change is saved asynchronously; onCreate sets it true and
     * onDestroy sets it false.
     */
    public final void setNotiEnabled(boolean enabled) {
        SharedPreferences.Editor edit = getSharedPreferences("GLANCE_PLUS", Context.MODE_PRIVATE).edit();
        edit.putBoolean("ENABLE_NOTI", enabled);
        edit.apply();
    }

    public void onCreate() {
        commandReceiver = new NotificationCommandReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.noti.NOTIFICATION_LISTENER_SERVICE");
        instance = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the receiver is not exported, so only this app's own broadcasts reach
            // it, such as those sent from onNotificationPosted and onNotificationRemoved.
            registerReceiver(commandReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commandReceiver, intentFilter);
        }
        smsPackages = new ArrayList();
        try {
            // The list starts with the default SMS package (null when there is none), and
            // doInBackground appends each installed app to it once. If the lookup throws, the
            // exception is only logged and the list starts empty.
            smsPackages.add(Telephony.Sms.getDefaultSmsPackage(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both settings and context must be set before any SmsNotificationTask runs, because its
        // background and post steps read them.
        settings = new JalneTorPrefs(this);
        context = getApplicationContext();

        setNotiEnabled(true);
        super.onCreate();
    }

    public void onDestroy() {
        try {
            unregisterReceiver(commandReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setNotiEnabled(false);
        if (smsTask != null) {
            // A cancelled task skips onPostExecute, so no edge is shown after the service has
            // gone.
            smsTask.cancel(true);
        }
        super.onDestroy();
    }


    public void onNotificationPosted(StatusBarNotification sbn) {
        Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        intent.putExtra("command", "list");
        sendBroadcast(intent);
        // Read before the task is created, because the task's onPreExecute copies this field as
        // the package that gets the SMS edge style.
        defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);

        try {
            // Only the newest notification is handled: a task still pending for an earlier one is
            // cancelled, and its edge never shows.
            if (smsTask != null) {
                smsTask.cancel(true);
                smsTask = null;
            }
            smsTask = new SmsNotificationTask(this, sbn);
            smsTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onNotificationPosted(sbn);
    }

    public void onNotificationRemoved(StatusBarNotification sbn) {
        Intent intent = new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE");
        intent.putExtra("command", "list");
        sendBroadcast(intent);
        // Drops the pending edge when the notification being processed is removed before its task
        // finishes, matching by notification key.
        if (smsTask != null && smsTask.notification.getKey().equals(sbn.getKey()))
            smsTask.cancel(true);

        super.onNotificationRemoved(sbn);
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);
        Log.i("iaminq", "onNotification Ranked Update" + rankingMap);
    }


    public static class SmsNotificationTask extends AsyncTask<Void, Void, Void> {
        /**
         * Held weakly, so a pending task does not keep a destroyed service in memory.
         */
        private final WeakReference<KbNotiListenerService> serviceRef;
        StatusBarNotification notification;
        private String lastDefaultSmsPackage;

        public SmsNotificationTask(KbNotiListenerService service, StatusBarNotification statusBarNotification) {
            serviceRef = new WeakReference<>(service);
            notification = statusBarNotification;
        }

        protected void onPreExecute() {
            // Runs on the calling thread before doInBackground, so the SMS package for this
            // notification stays fixed even if the default changes while the list is built.
            lastDefaultSmsPackage = serviceRef.get().defaultSmsPackage;
            super.onPreExecute();
        }

        // Adds every installed non-system package to the list of packages that may trigger the edge light
        protected Void doInBackground(Void... voids) {
            KbNotiListenerService service = serviceRef.get();
            List<PackageInfo> bumList = service.context.getPackageManager().getInstalledPackages(0);
            String defSmsPackage = Telephony.Sms.getDefaultSmsPackage(service.context);
            for (int q = 0; q < bumList.size(); q++) {
                PackageInfo p = bumList.get(q);

                // System apps are skipped, and contains keeps each name once; the list belongs to
                // the service and keeps growing across tasks.
                if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !service.smsPackages.contains(p.packageName)) {
                    service.smsPackages.add(p.packageName);
                }

            }
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            KbNotiListenerService service = serviceRef.get();
            // The SMS branch does not check the enable settings. The default SMS package is also
            // in smsPackages from onCreate, so the loop below matches it again and, when enabled,
            // calls showEdgeForNotification a second time with style 0.
            if (notification.getPackageName().equals(lastDefaultSmsPackage)) {
                try {
                    Log.d("notificats_fragment", "notification_settings_fragment: smss ");
                    service.notificationDispatcher.showEdgeForNotification(service, this.notification, service.settings, 1);
                    scheduleNotificationRefresh(service);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // Linear search over the whole list. The edge is shown only when edge lighting or
                // notifications are enabled, and never for this app's own notifications, which
                // include the overlay service's foreground notification.
                for (String packages : service.smsPackages) {
                    if (this.notification.getPackageName().equals(packages)) {

                        try {
                            if (service.settings.isJalneTorEnabled() || service.settings.isNotificationEnabled()) {
                                if (!packages.equals(service.getPackageName())) {
                                    service.notificationDispatcher.showEdgeForNotification(service, this.notification, service.settings, 0);
                                    scheduleNotificationRefresh(service);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds notifications from getActiveNotifications through NotificationCollector. When done,
     * it passes the list to OverlayFragment.instance if one exists.
     */
    public class ActiveNotificationsTask extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            notificationsReady = false;
            super.onPreExecute();
            Log.i("iaminnp", "notiiiiiii onPreExecute()");
        }

        protected Void doInBackground(Void... voids) {
            NotificationCollector notificationCollector = new NotificationCollector();
            Log.i("iaminnp", "notiiiiiii doInBackGround");
            // A new list is assigned instead of clearing the old one, so a list already handed to
            // OverlayFragment does not change during this run.
            notifications = new ArrayList();
            try {
                for (StatusBarNotification sbn : getActiveNotifications()) {

                    notificationCollector.collect(KbNotiListenerService.this, sbn, notifications);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.i("iaminnp", "notiiiiiii ONPOSTEXEcute");
            notificationsReady = true;
            if (OverlayFragment.instance != null) {
                try {
                    OverlayFragment.instance.updateNotifications(notifications);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Handles the app's own command broadcasts: "clearnoti" cancels the notification whose key is
     * in idNotyRemove, and "clearallnoti" cancels every notification the listener is allowed to
     * clear. Any other command, including "list", does nothing.
     */
    public class NotificationCommandReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {
            try {
                // Returns early when there is no command, so the equalsIgnoreCase calls below
                // never get null.
                if (intent.getStringExtra("command") == null) {
                    return;
                }
                if (intent.getStringExtra("command").equalsIgnoreCase("clearnoti")) {

                    String packagName = intent.getStringExtra("packagerNoti");
                    cancelNotification(intent.getStringExtra("idNotyRemove"));

                } else if (intent.getStringExtra("command").equalsIgnoreCase("clearallnoti")) {
                    cancelAllNotifications();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
