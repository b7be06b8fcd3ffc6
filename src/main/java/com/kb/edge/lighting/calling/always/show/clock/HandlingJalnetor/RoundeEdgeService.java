/*
 * onCreate inflates the edge layout, pulls the stroke GradientDrawable out of its layered
 * background, styles the shimmer from saved preferences and adds the whole view as a full-screen
 * overlay window that does not take touches. Settings events then restyle the shimmer and may
 * change the corner radius while the overlay is up. onStartCommand keeps the service in the
 * foreground on API 26 and later, copies the popup's texts, colors and package from the intent
 * extras into fields, and hands them to showAchievement, which fills the KbAchievementView inside
 * the overlay and calls show(). onDestroy unregisters from EventBus and removes the window.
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
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Canvas;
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
import android.widget.Toast;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.shimmer.Shimmer;
import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbAchievement.KbAchievementView;

import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import app.jalnetor.settings.EdgeSettingsHolder;
import app.jalnetor.settings.JalneTorPrefs;
import app.jalnetor.settings.ServiceStopTask;

import notify.NotificationBuilder;

/**
 * Overlay service that draws the edge light and the notification popup over other apps and the
 * lock screen. Settings come from JalneTorPrefs when the service is created and later from sticky
 * EventBus settings events. Each start can show one popup and schedules a ServiceStopTask when
 * callTrue is 2.
 */
public class RoundeEdgeService extends Service {
    public Context context;
    public JalneTorPrefs prefs;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public View rootView;
    public Resources resources;
    public GradientDrawable gradientDrawable;

    public ShimmerFrameLayout shimmerView;
    public Shimmer.ColorHighlightBuilder shimmerBuilder;
    /**
     * Popup background and text colors from the start intents; each keeps its previous value when
     * an intent lacks that extra.
     */
    public int color1 = 0, color2 = 0;
    public String pName = "", message = "";
    public String packageName = "";
    public KbAchievementView achievementView;
    /**
     * Popup switch taken from the intent: only the value 1 shows the popup, and the value persists
     * across starts that do not send it.
     */
    public int status;
    /**
     * Any intent with extras but no callTrue resets this to 2, unlike the other int fields, which
     * keep their last value.
     */
    public int callTrue = 2;

    public NotificationBuilder notificationBuilder;
    public NotificationManager notificationManager;


    @SuppressLint("ServiceCast")
    @Override
    public void onCreate() {
        new Random();
        new Handler();
        new Canvas();
        context = this;

        resources = getResources();


        prefs = new JalneTorPrefs(this);
        KeyguardManager myKM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        myKM.inKeyguardRestrictedInputMode();
        try {

            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

            rootView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.content_kbedge_galaxy, null);

            // The stroke drawn around the screen is one layer of relMainGalaxy's background;
            // updateShimmer sets its width, color and radius, and settings events may change the
            // radius.
            LayerDrawable relMainGalaxy = (LayerDrawable) rootView.findViewById(R.id.relMainGalaxy).getBackground();
            gradientDrawable = (GradientDrawable) relMainGalaxy.findDrawableByLayerId(R.id.gradientDrawble2);

            shimmerView = rootView.findViewById(R.id.shimmer_view_container);
            // The shimmer is styled only when the feature is enabled; otherwise it stays hidden
            // and shimmerBuilder remains null until a settings event arrives.
            if (prefs.isJalneTorEnabled()) {
                shimmerView.setVisibility(View.VISIBLE);
                updateShimmer();
            } else {
                shimmerView.setVisibility(View.GONE);
            }
            // API 26 and later reject the older overlay window types for apps, so
            // TYPE_APPLICATION_OVERLAY is used there. In both branches FLAG_NOT_TOUCHABLE and
            // FLAG_NOT_FOCUSABLE send touches and key input to the apps below, while the
            // lock-screen and screen-on flags let the light appear over a locked, sleeping screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            } else {
                // The pre-26 flag set differs: it adds FLAG_DISMISS_KEYGUARD and has no
                // FLAG_KEEP_SCREEN_ON.
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);

            }

            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

            // Without hardware back and home keys the navigation bar takes screen space
            boolean hasNavigationBar;
            if (hasBackKey && hasHomeKey) {
                hasNavigationBar = false;
            } else {
                hasNavigationBar = true;
            }

            if (hasNavigationBar) {
                int navBarHeight = 0;
                // getIdentifier returns 0 when the system dimension is missing, which leaves
                // navBarHeight at 0. The display height here excludes the navigation bar, so its
                // height is added to let the overlay reach the bottom edge, e.g. 2000 + 126 = 2126
                // px.
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                        "android");
                if (resourceId > 0) {
                    navBarHeight = resources.getDimensionPixelSize(resourceId);
                }

                layoutParams.height = windowManager.getDefaultDisplay().getHeight() + navBarHeight;
            } else {
                layoutParams.height = windowManager.getDefaultDisplay().getHeight();
            }

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            // Pinned at the top-left with zero offsets; together with the full width and the
            // computed height the window spans the screen.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

            layoutParams.x = 0;

            layoutParams.y = 0;


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered once the views exist: a sticky settings event is delivered right here.
        EventBus.getDefault().register(this);

        try {
            // addView fails when the app may not draw over other apps; the error is printed and a
            // toast asks for the permission, while the service keeps running without its window.
            windowManager.addView(rootView, layoutParams);

        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(this, "Permissions required for this feature to work", Toast.LENGTH_SHORT).show();
        }

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when this service is currently registered, so unregister is never
        // reached for a service that is not on the bus.
        try {
            EventBus eventBus = EventBus.getDefault();
            boolean registered;
            synchronized (eventBus) {
                registered = eventBus.isRegistered(this);
            }
            if (registered) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            // removeViewImmediate takes the window off synchronously; windowManager is then set to
            // null so a repeated call skips the removal.
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Applies the saved corner settings to the shimmer, the edge stroke and the corner frame, and
     * needs prefs, shimmerView, gradientDrawable and rootView from onCreate. The stroke is 25 px
     * thinner than the stored width, e.g. 35 gives 10. Opacity is stored as a percentage, e.g. 80
     * becomes 0.8 for both shimmer alphas. Without the gradient option the base color is
     * transparent, so only the highlight shows.
     */
    public final void updateShimmer() {
        int color1 = prefs.getCornerColor1();
        long speed = prefs.getCornerSpeed();
        float radius = prefs.getCornerRadius();
        int width = prefs.getCornerWidth() - 25;
        float opacity = (prefs.getCornerOpacity() * 1f) / 100;
        int color2 = prefs.isGradientEnabled() ? prefs.getCornerColor2() : getResources().getColor(R.color.transparent);

        shimmerBuilder = new Shimmer.ColorHighlightBuilder();
        shimmerBuilder.setHighlightColor(color1);
        shimmerBuilder.shimmer.baseColor = color2;
        shimmerBuilder.setBaseAlpha(opacity);
        shimmerBuilder.setHighlightAlpha(opacity);
        shimmerBuilder.setDuration(speed);
        shimmerView.setShimmer(shimmerBuilder.build());

        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(width, color1);

        // The frame paints black outside the rounded rectangle at alpha 250 of 255, so beyond the
        // stroke's curve the screen corners are almost fully covered.
        RoundedCornerFrame cornerFrame = rootView.findViewById(R.id.corner_layout);
        cornerFrame.setColor(getResources().getColor(R.color.black));
        cornerFrame.setCornerRadius(radius);
        cornerFrame.setOpacity(250);
    }


    /**
     * Sticky and on the main thread: the latest EdgeSettingsHolder is delivered at registration
     * and again on each post, so views can be changed directly. Colors and speed come from freshly
     * read preferences; only the opacity and corner radius can come from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EdgeSettingsHolder edgeSettingsHolder) {
        JalneTorPrefs jalneTorPrefs = new JalneTorPrefs(this);
        int color1 = jalneTorPrefs.getCornerColor1();
        int color2 = jalneTorPrefs.getCornerColor2();
        long speed = jalneTorPrefs.getCornerSpeed();
        float opacity = (jalneTorPrefs.getCornerOpacity() * 1f) / 100;
        // A non-zero colorValue overrides the stored percentage, e.g. 60 gives 0.6; zero keeps the
        // stored one.
        if (edgeSettingsHolder.colorValue != 0) {
            opacity = (edgeSettingsHolder.colorValue * 1f) / 100;
        }
        int gradientColor = jalneTorPrefs.isGradientEnabled() ? color2 : getResources().getColor(R.color.transparent);

        shimmerBuilder = new Shimmer.ColorHighlightBuilder();
        shimmerBuilder.setHighlightColor(color1);
        shimmerBuilder.shimmer.baseColor = gradientColor;
        // An opacity of 0 leaves the builder's default alphas in place instead of hiding the
        // shimmer.
        if (opacity != 0) {
            shimmerBuilder.setBaseAlpha(opacity);
            shimmerBuilder.setHighlightAlpha(opacity);
        }
        shimmerBuilder.setDuration(speed);
        shimmerView.setShimmer(shimmerBuilder.build());
        // size only decides whether the radius changes. fraction is the slider value, which is
        // stored (and later applied) as a radius 20 below it.
        if (edgeSettingsHolder.size != 0) {
            // For example a fraction of 50 sets a radius of 30. Only the stroke drawable changes;
            // the corner frame keeps the radius updateShimmer gave it.
            float size = edgeSettingsHolder.fraction - 20;
            gradientDrawable.setCornerRadius(size);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On API 26 and later the service runs in the foreground, which needs a notification
        // channel; creating a channel that already exists with the same id changes nothing, and
        // notification id 3 is used for startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationBuilder(getApplicationContext(), "CHANNEL_ID");
            notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(NOTIFICATION_SERVICE);

            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID", "Notification",
                    importance);
            notificationManager.createNotificationChannel(notificationChannel);

            //Build the notification for the foreground service
            notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setContentTitle("Edge Light");
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

            // From API 31 every PendingIntent must declare its mutability; on every version
            // FLAG_IMMUTABLE keeps other apps from filling in the empty intent.
            notificationBuilder.contentIntent = PendingIntent.getActivity(this, 0,
                    new Intent(), PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE,
                    true);
            notificationBuilder.build();

            startForeground(3, notificationBuilder.build());
        }

        // Extras overwrite the popup fields only when present for the int values, while absent
        // string extras become null. callTrue is the exception among the ints: it falls back to 2
        // instead of its previous value.
        if (intent != null && intent.getExtras() != null) {
            color1 = intent.getIntExtra("color1", color1);
            color2 = intent.getIntExtra("color2", color2);
            pName = intent.getStringExtra("pName");
            message = intent.getStringExtra("message");
            packageName = intent.getStringExtra("package");
            status = intent.getIntExtra("status", status);
            callTrue = intent.getIntExtra("callTrue", 2);

        }
        // getApplicationIcon throws NameNotFoundException for an unknown package; the error is
        // printed, the icon stays null and the popup is still shown.
        Drawable icon = null;
        try {
            PackageManager packageManager = getPackageManager();
            icon = packageManager.getApplicationIcon(packageName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Only status 1 shows the popup, and only when isJalneTorWithout is false.
            if (status == 1) {
                Log.d("status", "onStartCommand:        " + prefs.isJalneTorWithout());
                if (!prefs.isJalneTorWithout()) {

                    showAchievement(rootView, icon, pName, message, color1, color2);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.d("calLFlFASG", "counter_timer:          " + callTrue);
        // Each start with callTrue 2 posts its own ServiceStopTask after cornerTime plus 2 s, e.g.
        // 5000 + 2000 = 7000 ms; tasks posted by earlier starts are not removed.
        if (callTrue == 2) {
            try {
                new Handler().postDelayed(new ServiceStopTask(this),
                        prefs.getCornerTime() + 2000L);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Fills the overlay's KbAchievementView field by field, because its constructor takes texts
     * and colors only from XML. bgColor and textColor arrive as color1 and color2 from the start
     * intent.
     */
    public final void showAchievement(View root, Drawable drawable, String title, String description, int bgColor, int textColor) {


        try {
            // ACTION_CLOSE_SYSTEM_DIALOGS asks the system to close the notification shade and
            // other system dialogs; recent Android versions refuse it from most apps with
            // SecurityException, which is caught so the popup still appears.
            Intent closeIntent = new Intent(
                    Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(closeIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // The same view instance from the overlay is reused for every popup.
        achievementView = root.findViewById(R.id.achievementView);
        achievementView.setVisibility(View.VISIBLE);
        achievementView.bringToFront();

        achievementView.title = title;
        achievementView.titleView.setText(title);
        achievementView.message = description;
        achievementView.messageView.setText(description);

        achievementView.backgroundColor = bgColor;
        ((GradientDrawable) achievementView.contentMain.getBackground()).setColor(bgColor);
        achievementView.textColor = textColor;
        achievementView.titleView.setTextColor(textColor);
        achievementView.messageView.setTextColor(textColor);

        achievementView.setIcon(drawable);
        // Overrides the view's 3000 ms default, so each popup stays for two seconds after its
        // entrance finishes.
        achievementView.displayDuration = 2000;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                achievementView.dismissIfShowing();
            }
        };

        achievementView.contentMain.setOnClickListener(clickListener);

        // show() does nothing while a popup is still marked shown, so a start during an earlier
        // popup only updates its texts and colors in place.
        achievementView.show();
    }


}
