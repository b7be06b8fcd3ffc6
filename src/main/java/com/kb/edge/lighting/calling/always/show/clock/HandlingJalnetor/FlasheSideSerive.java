/*
 * Draws an edge-lighting overlay over other apps. Each start command reads colors, app name,
 * message, package, status and call mode from the intent, inflates a fresh full-screen overlay
 * that takes no touches or focus, and adds it through WindowManager; on Android O and later it
 * first posts a foreground notification. When the feature is enabled in JalneTorPrefs, a Timer
 * picks random colors off the main thread and posts colorRunnable to handler, which repaints the
 * border stroke on the main thread. For non-call starts, hideRunnable hides the overlay after the
 * configured edge time and a ServiceStopChecker is posted two seconds after that. showAchievement
 * fills the KbAchievementView with icon and texts, and onDestroy cancels the timer and callbacks
 * and removes the overlay.
 */
package com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbAchievement.KbAchievementView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.jalnetor.settings.JalneTorPrefs;
import app.jalnetor.settings.ServiceStopChecker;

import notify.NotificationBuilder;

public class FlasheSideSerive extends Service {
    public KbAchievementView achievementView;
    public Context serviceContext;
    public LinearLayout mainLayout;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    /**
     * Stroke layer taken from the main layout's LayerDrawable background in onStartCommand;
     * colorRunnable repaints it, so it has to be set before startBorderAnimation runs.
     */
    public GradientDrawable borderDrawable;
    public float cornerRadius;
    /**
     * Created in onCreate, which runs on the main thread for a Service, so runnables posted here
     * run on the main thread and may touch views.
     */
    public Handler handler;
    /**
     * Kept apart from handler so onDestroy can remove the pending hideRunnable on its own.
     */
    public Handler hideHandler;
    public Runnable colorRunnable;
    public Runnable hideRunnable;
    public Random random;
    /**
     * Written by the Timer thread on each tick and read by the colorRunnable that the tick posts.
     */
    public int red, green, blue;
    public JalneTorPrefs settings;
    public RoundedCornerFrame cornerFrame ;
    public Resources appResources;
    /**
     * Kept across starts: an intent without the color1 extra reuses the previous value, which
     * starts at 0; colorBorder works the same with color2.
     */
    public int colorBg = 0;
    /**
     * 1, the default when the extra is missing, shows the achievement view; any other value leaves
     * it hidden.
     */
    public int status;
    public int colorBorder = 0;
    public String appName = "";
    public String message = "";
    public String packageName = "";
    /**
     * Read from the intent before startBorderAnimation; 2 (the default) hides the border and stops
     * the service after the edge time, any other value (a call) keeps it until it is stopped.
     */
    public int callTrue = 2;

    public NotificationBuilder notificationBuilder ;
    public NotificationManager notificationManager ;
    /**
     * Replaced by a fresh Timer in every startBorderAnimation; the one made in onCreate is only
     * cancelled.
     */
    public Timer timer;

    /**
     * Serves both as the channel id created in onStartCommand and as the channel given to
     * NotificationBuilder, so the foreground notification lands on that channel.
     */
    private static final String CHANNEL_ID = "CHANNEL_ID";

    /**
     * The overlay currently added to the window; replaced on each start and removed in onDestroy.
     */
    public View rootView;


    /**
     * Started, not bound: returning null refuses any bind request.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Prepares what onStartCommand and startBorderAnimation rely on: the Random, both handlers,
     * the preferences, the first Timer and the resources used for the navigation bar lookup.
     */
    @Override
    public void onCreate() {
        random = new Random();
        handler = new Handler();
        hideHandler = new Handler();
        serviceContext = this;

        EventBus eventBus = EventBus.getDefault();
        Log.i("EventBus", "onCreate: servie started");
        settings = new JalneTorPrefs(this);
        timer= new Timer();
        appResources = getResources();
        super.onCreate();
    }


    /**
     * Needs settings, borderDrawable, cornerRadius and rootView prepared by onStartCommand; in
     * this class it runs only from there, after the overlay layout is inflated.
     */
    public final void startBorderAnimation() {
        long animationSpeed = settings.getCornerSpeed();
        // Speeds above 100 give a period of speed/100 ms, and the initial delay is speed/10 ms.
        // For example, 5000 gives a 500 ms delay and then a 50 ms period, while 100 or less gives
        // a 1000 ms period. A negative speed makes the delay negative, and Timer then throws
        // IllegalArgumentException. Each start gets a fresh Timer, because the hide runnable
        // cancels the old one and a cancelled Timer rejects new tasks.
        long period = (animationSpeed > 100) ? (animationSpeed / 100) : 1000;
        timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Each channel is drawn from 0 to 255 on the Timer thread; alpha is fixed at 255
                // when the color is applied.
                red = random.nextInt(256);
                green = random.nextInt(256);
                blue = random.nextInt(256);

                // A new Runnable is stored on every tick, so removeCallbacks in hideRunnable and
                // onDestroy targets only the most recently posted one.
                colorRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The stroke is 28 less than the stored corner width, so a stored 40 gives
                        // a 12 px stroke; the corner radius is reapplied with every color.
                        int borderWidth = settings.getCornerWidth() - 28;
                        borderDrawable.setStroke(borderWidth, Color.argb(255, red, green, blue));
                        borderDrawable.setCornerRadius(cornerRadius);

                    }
                };
                handler.post(colorRunnable);

            }
        }, animationSpeed/10, period);

        Log.d("sharedPreferenUtilClass", "counter_timer:          " + callTrue);
        if (callTrue == 2) {
            // Cancelling the timer stops further ticks after the overlay goes GONE; the view
            // itself stays attached until onDestroy removes it.
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(colorRunnable);
                    timer.cancel();
                    rootView.setVisibility(View.GONE);
                }
            };
            // getCornerTime is in milliseconds: for 5000 the overlay hides at 5 s and the stop
            // check below runs at 7 s.
            hideHandler.postDelayed(hideRunnable, settings.getCornerTime());


            // This local Handler hides the field of the same name; the checker receives this
            // service and is posted two seconds past the hide delay, so it runs after
            // hideRunnable.
            Handler handler = new Handler();
            try {
                handler.postDelayed(new ServiceStopChecker(this), settings.getCornerTime() + 2000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }





    /**
     * Runs for every start, also while the service is already running, so each new notification or
     * call re-reads the extras, rebuilds the overlay and restarts the animation.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A service started with startForegroundService on Android O and later has to call
        // startForeground soon; creating a channel whose id already exists does not add a second
        // one, so repeating this on each start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationBuilder(getApplicationContext(), CHANNEL_ID);
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Notification", importance);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
            notificationBuilder.notification.icon = com.kb.always.on.amoled.display.edge.free.R.mipmap.ic_launcher;
            notificationBuilder.setContentTitle("Edge Light");
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            // From Android 12, a PendingIntent must state FLAG_IMMUTABLE or FLAG_MUTABLE; on every
            // version FLAG_IMMUTABLE keeps other apps from filling in the empty intent.
            notificationBuilder.contentIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            notificationBuilder.build();
            startForeground(3, notificationBuilder.build());
        }
        // With a null intent, as on a system restart of a sticky service, the fields keep their
        // earlier values, which for a new instance are the defaults.
        if (intent != null) {
            colorBg = intent.getIntExtra("color1", colorBg);
            colorBorder = intent.getIntExtra("color2", colorBorder);
            appName = intent.getStringExtra("pName");
            message = intent.getStringExtra("message");
            packageName = intent.getStringExtra("package");
            status = intent.getIntExtra("status", 1);
            callTrue = intent.getIntExtra("callTrue", 2);
            Log.d("iaminfls", "turnOnScreen: " + packageName + "           " + appName + "           " + message + "          " + status + "        " + colorBg + "           " + colorBorder + "             ");

        }
        // Read before the layout is built because both the corner frame and colorRunnable use it.
        cornerRadius = settings.getCornerRadius();
        try {
            KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            myKM.inKeyguardRestrictedInputMode();
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // A later start replaces the overlay an earlier one added, so only one stays attached.
            if (rootView != null && rootView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(rootView);
            }
            rootView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.kb.always.on.amoled.display.edge.free.R.layout.main_screen_light, null);
            mainLayout = rootView.findViewById(com.kb.always.on.amoled.display.edge.free.R.id.rel_main);
            // The layout's background has to be a LayerDrawable with a GradientDrawable layer of
            // id drawable_edge; any other background makes these casts throw into the outer catch.
            borderDrawable = (GradientDrawable) ((LayerDrawable) mainLayout.getBackground()).findDrawableByLayerId(com.kb.always.on.amoled.display.edge.free.R.id.drawable_edge);
            try {
                // Has its own catch so a problem with the corner frame still lets the visibility
                // choice, the animation and the window parameters below go ahead.
                cornerFrame = rootView.findViewById(com.kb.always.on.amoled.display.edge.free.R.id.corner_layout2);
                cornerFrame.setOpacity(250);
                cornerFrame.setColor(getResources().getColor(com.kb.always.on.amoled.display.edge.free.R.color.black));
                cornerFrame.setCornerRadius(cornerRadius);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With the feature off the overlay is still added below, but its main layout is GONE
            // and no timer starts.
            if (settings.isJalneTorEnabled()) {
                mainLayout.setVisibility(View.VISIBLE);
                     startBorderAnimation();
            } else {
                mainLayout.setVisibility(View.GONE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // TYPE_APPLICATION_OVERLAY is the overlay type apps must use from Android O, and
                // TYPE_SYSTEM_OVERLAY the one before. Both need the overlay permission requested in
                // KbJalneTorActivity. NOT_TOUCHABLE and NOT_FOCUSABLE pass touches and keys to
                // what lies underneath. Only this branch adds FLAG_SHOW_WHEN_LOCKED.
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            } else {
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            }
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            // Without hardware back/home keys the navigation bar height is added to the overlay
            boolean needsNavBarHeight = !hasBackKey || !hasHomeKey;
            if (needsNavBarHeight) {
                // For a 2200 px display and a 126 px navigation bar dimen the overlay is 2326 px
                // tall; when the system dimen is absent getIdentifier returns 0 and nothing is
                // added.
                int height = windowManager.getDefaultDisplay().getHeight();
                int barHeight = 0;
                @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
                int resourceId = appResources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    barHeight = appResources.getDimensionPixelSize(resourceId);
                }
                this.layoutParams.height = height + barHeight;
            } else {
                this.layoutParams.height = windowManager.getDefaultDisplay().getHeight();
            }
            this.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT; // Position the edge light at the top-left
            this.layoutParams.x = 0; // Adjust horizontal position as needed
            this.layoutParams.y = 0; // Adjust vertical position as needed

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each start inflates and adds a fresh rootView in place of the earlier one, and
            // onDestroy removes it.
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // getApplicationIcon throws for a missing or unknown package, leaving ico null, and the
        // achievement view is then given a null icon.
        Drawable ico = null;
        try {
            ico = getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast appears only for status 1, which is the default when the extra is absent, and
        // only while isJalneTorWithout is false.
        if (status == 1) {
            Log.d("iaminfls", "turnOnScreen: " + settings.isJalneTorWithout());
            try {
                if (!settings.isJalneTorWithout()) {
                    showAchievement(rootView, ico, appName, message, colorBg, colorBorder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Looks the KbAchievementView up in the given overlay; when the layout has none, nothing is
     * shown and the dialog-closing broadcast is not sent. Each model field is set together with
     * its view, textColor (colorBorder at the call site) tints both texts, a tap dismisses the
     * view and it is shown for 2000 ms.
     */
    public final void showAchievement(View view, Drawable ico, String title, String subtitle, int bgColor, int textColor) {
        achievementView = (KbAchievementView) view.findViewById(com.kb.always.on.amoled.display.edge.free.R.id.achievementView);
        if (achievementView != null) {
            try {
                achievementView.setVisibility(View.VISIBLE);
                achievementView.bringToFront();
                achievementView.title = title;
                achievementView.titleView.setText(title);
                achievementView.message = subtitle;
                achievementView.messageView.setText(subtitle);
                achievementView.backgroundColor = bgColor;
                ((GradientDrawable) achievementView.contentMain.getBackground()).setColor(bgColor);
                achievementView.textColor = textColor;
                achievementView.titleView.setTextColor(textColor);
                achievementView.messageView.setTextColor(textColor);
                achievementView.setIcon(ico);
                achievementView.displayDuration = 2000;
                achievementView.contentMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        achievementView.dismiss();
                    }
                });
                achievementView.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Close open system dialogs shortly after the notification view is shown
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus eventBus = EventBus.getDefault();
                    Log.i("EventBus", "MyNotifiRemover: Called");
                    try {
                        // On newer Android versions an ordinary app can get a SecurityException
                        // for this broadcast; the catch keeps that from escaping the posted
                        // runnable.
                        Intent i = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                        serviceContext.sendBroadcast(i);
                    } catch (SecurityException j) {
                        j.printStackTrace();
                    }
                }
            }, 500);
        }

    }

    /**
     * Stops new work before removing the view: pending color and hide callbacks, then the timer,
     * then the overlay. Any exception, such as removing a view that is not attached, is logged and
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            Log.d("windoweViewImmediate", "onDestroy:         " );
            if (handler != null) {
                handler.removeCallbacks(colorRunnable);
            }
            if (hideHandler != null) {
                hideHandler.removeCallbacks(hideRunnable);
            }
            if (timer != null) {
                timer.cancel();
            }
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
                if (windowManager != null) {
                    windowManager.removeViewImmediate(rootView);
                    windowManager=null;
                }

        } catch (Exception w) {
            Log.d("ExceptionException", "onDestroy:         "+w.getMessage());
            w.printStackTrace();
        }
        super.onDestroy();
    }
}
