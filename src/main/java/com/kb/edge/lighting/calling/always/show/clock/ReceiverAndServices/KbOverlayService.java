/*
 * Keeps a service running that watches screen on and off broadcasts and opens
 * KbScreenLockerActivity after the screen turns off. onStartCommand posts the foreground
 * notification on Android O and later, then registers screenReceiver through
 * ScreenReceiverRegisterTask. On SCREEN_OFF, with enough battery and neither the alarm nor the
 * sensor-lock flag set, the receiver calls lockIfNeeded either at once or after the system lock
 * timeout. SCREEN_ON sets screenOn and drops any pending lock. lockIfNeeded compares the always-on
 * and charge-option preferences with the charging status kept by DetectChargeReceiver.
 */
package com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.KbAllActivities.KbScreenLockerActivity;

import app.blocker.BlockerPrefs;

import notify.NotificationBuilder;

public class KbOverlayService extends Service {

    /**
     * Set to 0 in the static block below; its only use is as the argument to overlayFlag.
     */
    public static final int defaultFlag;
    public BlockerPrefs preferences;
    /**
     * False from SCREEN_OFF until the next SCREEN_ON. Delayed lock runnables check it so that a
     * screen turned back on is not locked.
     */
    public boolean screenOn = false;
    public NotificationManager notificationManager;
    public NotificationBuilder notificationBuilder;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Registers screenReceiver off the main thread; onStartCommand runs a new task on each start.
     */
    public class ScreenReceiverRegisterTask extends AsyncTask<Void, Void, Void> {
        private ScreenReceiverRegisterTask() {
        }

        protected Void doInBackground(Void... voids) {
            KbOverlayService.this.overlayFlag(defaultFlag);
            return null;
        }
    }

    static {

        defaultFlag = 0;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id given here must match the channel created below before the
            // notification is posted.
            notificationBuilder = new NotificationBuilder(getApplicationContext(), "CHANNEL_ID");
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    "CHANNEL_ID",
                    "Notification",
                    NotificationManager.IMPORTANCE_LOW);
            // On Android O and later the channel must exist before startForeground posts the
            // notification; low importance keeps it silent.
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setContentTitle("Always On Display");
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            // From API 31 a PendingIntent must declare its mutability; on every version
            // FLAG_IMMUTABLE keeps other apps from filling in the empty intent.
            notificationBuilder.contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            notificationBuilder.build();
            // Satisfies the foreground requirement of startForegroundService, which
            // DeviceRebootReceiver uses on Android O and later.
            startForeground(2, notificationBuilder.build());
        }
        // Both getBatteryPercent and lockIfNeeded read preferences, so it must be set before
        // screenReceiver is registered; the register task starts only after this line.
        preferences = new BlockerPrefs(this);
        new ScreenReceiverRegisterTask().execute();

        // The base implementation returns START_STICKY, which asks the system to recreate the
        // service if it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    private void overlayFlag(int flag) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        // This custom action matches neither branch in onReceive, so it is ignored.
        intentFilter.addAction("daichan4649.lockoverlay.action.DEBUG");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(this.screenReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, intentFilter);
        }
    }

    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        // One handler for every broadcast, so SCREEN_ON can drop a lock still waiting from an
        // earlier SCREEN_OFF.
        final android.os.Handler handler = new android.os.Handler();

        public void onReceive(Context context, Intent intent) {


            String action = intent.getAction();

            // The alarm and sensor-lock flags are read from freshly loaded blocker preferences
            if (action.equals(Intent.ACTION_SCREEN_OFF) && getBatteryPercent() > 30
                    && !(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).getBoolean("ishaalarm", false)
                    && !(BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)).getBoolean("setsensorlocked", false)) {
                // Reaching this point means the battery is above 30 percent (getBatteryPercent
                // gives 50 when battery mode is off) and neither flag is set. For example, level
                // 25 of scale 100 gives 25, and locking is skipped.
                KbOverlayService.this.screenOn = false;
                // A secure lock screen is detected with isDeviceSecure from Android M; before
                // that, with the autolock setting or isKeyguardSecure.
                boolean secure = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure() : KbOverlayService.this.hasPattern(context) || ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
                // With a secure lock and the app's lock setting on, the locker waits for the
                // system lock to engage; otherwise it is shown at once.
                if (secure && preferences.isLocked()) {
                    boolean isLocked = ((KeyguardManager) KbOverlayService.this.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
                    long lockTimeout = 500;
                    try {
                        // The read uses a default of 0, which replaces the 500 above whenever no
                        // exception occurs, so 500 applies only if the read throws. The value is
                        // used directly as the postDelayed delay, so 5000 waits five seconds.
                        lockTimeout = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCK_SCREEN_LOCK_AFTER_TIMEOUT, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // When the keyguard has not engaged yet, the lock is deferred by the timeout.
                    // The runnable checks screenOn again because SCREEN_ON may have arrived in the
                    // meantime.
                    if (!isLocked) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!screenOn) {
                                    lockIfNeeded(context);
                                }
                            }
                        }, lockTimeout);
                    } else if (!screenOn) {
                        lockIfNeeded(context);
                    }
                } else if (!screenOn) {
                    lockIfNeeded(context);
                }
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                Log.i("iamind", "[onReceive]else   battery level = " + getBatteryPercent());
                    screenOn = true;
                    // Removes every pending delayed lock on this handler, so turning the screen on
                    // before the timeout cancels the locker.
                    handler.removeCallbacksAndMessages(null);

            }
        }
    };

    public void onDestroy() {
        try {
            if (screenReceiver != null) {
                // Unregistering throws IllegalArgumentException if the register task never ran;
                // the catch logs it.
                unregisterReceiver(screenReceiver);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Returns true only when the lock_pattern_autolock secure setting equals 1; a missing setting
     * is logged and gives false.
     */
    private boolean hasPattern(Context context) {
        boolean autolock = false;
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), "lock_pattern_autolock") == 1) {
                autolock = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            Log.i("iaminl", e.getMessage());
        }
        return autolock;
    }

    public float getBatteryPercent() {
        // Passing a null receiver only reads the sticky ACTION_BATTERY_CHANGED intent and
        // registers nothing.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);


        // Falls back to 50, above the 30 percent threshold in screenReceiver, when the extras are
        // missing or battery mode is off, so the battery level does not block locking. For
        // example, level 45 of scale 50 gives 90.
        if (level == -1 || scale == -1 || !preferences.isBatteryMode()) {
            return 50.0f;
        }

        return ((float) level / (float) scale) * 100.0f;
    }



    public final void showLockerActivity(final Context context) {
        // Posted with a 500 ms delay on a Handler of the calling thread. The shown flag is set
        // inside the runnable just before the start, and DetectChargeReceiver reads it to decide
        // whether to dismiss.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preferences.setLockerShown(true);
                Intent intentOfActivity = new Intent(context, KbScreenLockerActivity.class);
                // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP brings
                // an existing locker to the top instead of stacking another one, and the locker
                // stays out of recents.
                intentOfActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentOfActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentOfActivity.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                //show the activity
                context.startActivity(intentOfActivity);

            }
        }, 500);
    }

    // Charge option 1 always locks, 2 only while charging, any other only while on battery
    public void lockIfNeeded(Context c) {
        // Nothing is shown while the always-on display preference is off, whatever the charge
        // option is.
        if (!preferences.getAodEnabled()) {
            return;
        }

        if (preferences.getChargOption() == 1) {

            showLockerActivity(c);

        }else if (preferences.getChargOption() == 2) {

            if (preferences.getChargingStatus()) {
                showLockerActivity(c);

            }
        } else {

            if (!preferences.getChargingStatus()) {
                showLockerActivity(c);
            }
        }
    }
}
