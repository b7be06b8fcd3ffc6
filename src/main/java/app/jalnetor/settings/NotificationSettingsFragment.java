/*
 * Settings screen where two switches store their states through JalneTorPrefs and a list shows
 * installed apps with per-app colors. onCreateView starts an AppLoadTask, which collects
 * non-system packages (plus the default SMS app when it is a system app) off the main thread. The
 * task's onPostExecute turns them into AppNotificationInfo items for an AppListAdapter. The
 * fragment is registered on EventBus between onStart and onStop, and each NotificationColorEvent
 * shows a full-screen overlay preview through showPopup. popupRoot, achievementView, windowManager
 * and handler are shared by showPopup, onPause and onStop, which hide and remove the overlay.
 */
package app.jalnetor.settings;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import achievement.OnAchievementClickListener;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.KbAchievement.KbAchievementView;
import com.kb.edge.lighting.calling.always.show.clock.customViews.SwitchButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"rawtypes", "unchecked"})
public class NotificationSettingsFragment extends Fragment {
    // Passed as the flags to getInstalledPackages, so only the basic PackageInfo fields are
    // requested.
    public static final int DEFAULT_FLAGS = 0;

    public SwitchButton enableSwitch;
    public SwitchButton edgeSwitch;
    public JalneTorPrefs prefs;
    public RecyclerView appList;
    // Null until AppLoadTask's doInBackground creates it; onMessageEvent reads it to find an app's
    // icon and label.
    public ArrayList<AppInfo> installedApps;
    // Created along with the fragment and refilled by each completed AppLoadTask; the adapter
    // holds this same list.
    public ArrayList<AppNotificationInfo> appItems = new ArrayList<>();

    public WindowManager windowManager;
    // Created on the thread that constructs the fragment. It schedules the popup's automatic
    // dismiss and is cleared before each new popup and in onStop.
    public Handler handler = new Handler();
    public AppLoadTask mAppModelTask;
    // Root of the current overlay: null until the first showPopup, and replaced on every call.
    public View popupRoot;
    public KbAchievementView achievementView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean root = false;
        View rootView = inflater.inflate(R.layout.content_notification_settings_fragment,container,root);
        appList = rootView.findViewById(R.id.recycler_view);
        enableSwitch = rootView.findViewById(R.id.swith_enable_notification);
        edgeSwitch = rootView.findViewById(R.id.switch_edge_without);
        prefs=new JalneTorPrefs(getActivity());

        // Listeners are attached before the saved states are applied, so restoring a state can run
        // them. NotificationSwitchListener shows its preview only when the pref was false, so
        // restoring a true pref shows none.
        enableSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        edgeSwitch.setOnCheckedChangeListener(new JalneTorWithoutSwitchListener(this));
        if (prefs.isNotificationEnabled()){
            enableSwitch.setChecked(true);
        }
        else
            enableSwitch.setChecked(false);

        if (prefs.isJalneTorWithout()){
            edgeSwitch.setChecked(true);
        }
        else
            edgeSwitch.setChecked(false);

        // A throw while starting the task is only printed, and the list then stays empty until
        // onStart relaunches the load.
        try
        {
            mAppModelTask= new AppLoadTask(this);
            mAppModelTask.execute();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        this.mAppModelTask.cancel(true);
        mCalled = true;
    }

    @Override
    public void onPause() {
        // popupRoot is null until a popup has been shown, so either step may throw; each has its
        // own catch, so a failure in the first still lets the second run.
        try {
            if (popupRoot.isShown()) {
                popupRoot.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            windowManager.removeViewImmediate(popupRoot);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCalled = true;
    }

    @Override
    public void onStart() {
        mCalled = true;
        EventBus.getDefault().register(this);
        // A load that onStop cancelled before it filled the list starts again.
        if (mAppModelTask != null && mAppModelTask.isCancelled() && appItems.isEmpty()) {
            mAppModelTask = new AppLoadTask(this);
            mAppModelTask.execute();
        }
    }

    @Override
    public void onStop() {
        // Pending dismiss callbacks are dropped first, so none of them runs after the overlay is
        // gone.
        try {
            if(handler!= null){
                handler.removeCallbacksAndMessages(null);
            }
            if (popupRoot.getVisibility() == View.VISIBLE) {
                popupRoot.setVisibility(View.GONE);
            }
            if (achievementView.getVisibility() == View.VISIBLE) {
               achievementView.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            Log.d("onStop", "onStop: " + ex.getMessage());
            ex.printStackTrace();
        }

        // Kept in its own try so that a failed removal doesn't stop the EventBus unregister and
        // the task cancel below.
        try {
            windowManager.removeViewImmediate(popupRoot);
            windowManager.removeViewImmediate(achievementView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // only unregister while this fragment is still a subscriber
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling before onPostExecute leaves the list unfilled; onStart then relaunches the
        // load because appItems is still empty.
        if (mAppModelTask != null) {
            mAppModelTask.cancel(true);
        }
        mCalled = true;
    }

    // sticky=true also delivers the latest sticky event of this type when onStart registers;
    // ThreadMode.MAIN keeps the popup work on the main thread.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationColorEvent event) {
        try {
            Drawable selectedIcon = null;
            String selectedTitle = "";
            // If installedApps is still null, the loop throws and the catch drops the event
            // without a popup. If no package matches, showPopup gets a null icon and an empty
            // title.
            for (AppInfo model : installedApps
            ) {
                Log.d("2asda", "onMessageEvent:     " + model);
                // The loop doesn't stop at a match; each package is listed once.
                if (event.packageName.equals(model.packageName)) {
                    selectedIcon = model.icon;
                    selectedTitle = model.label;
                }

            }
            // The event's color1 becomes the popup background and its color2 the text color.
            showPopup(selectedIcon, selectedTitle, event.color1, event.color2);

        }catch (Exception e){
            e.printStackTrace();
        }



    }

    public final void showPopup(Drawable icon, String title, int bgColor, int textColor) {
        try {
            // An earlier overlay that is still attached (its window token is set) is removed
            // before a new one is built, so previews don't stack.
            if (popupRoot != null) {
                if (popupRoot.getWindowToken() != null) {
                    windowManager.removeView(popupRoot);
                    Log.i("ContentValues", "showCustomPopupMenu: view removed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The pending dismiss Runnable reads the achievementView field when it runs, so a leftover
        // one from the previous popup would dismiss the new view early; clearing the queue
        // prevents that.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }


        // Fetched lazily from the activity, then reused by later popups and by onPause and onStop.
        if (windowManager == null) {
            windowManager = (WindowManager) getActivity()
                    .getSystemService(Context.WINDOW_SERVICE);
        }

        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because addView below attaches it as its own window.
        popupRoot = inflater.inflate(R.layout.content_notific_layout, null);
        popupRoot.setVisibility(View.VISIBLE);
        achievementView = (KbAchievementView) popupRoot.findViewById(R.id.achievementView);
        achievementView.bringToFront();
        achievementView.title = title;
        achievementView.titleView.setText(title);
        achievementView.message = "Your notification message";
        achievementView.messageView.setText("Your notification message");
        achievementView.backgroundColor = bgColor;
        ((GradientDrawable) achievementView.contentMain.getBackground()).setColor(bgColor);
        achievementView.textColor = textColor;
        achievementView.titleView.setTextColor(textColor);
        achievementView.messageView.setTextColor(textColor);
        achievementView.setIcon(icon);
        // displayDuration is 2000, while the handler below calls dismiss after 1800 ms.
        achievementView.displayDuration = 2000;

        achievementView.contentMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                achievementView.dismiss();
            }
        });
        achievementView.onAchievementClickListener = new OnAchievementClickListener() {
        };
        achievementView.show();

        // Dismisses the preview 1800 ms after it is shown; the next showPopup and onStop both
        // clear this callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                achievementView.dismiss();
            }
        }, 1800);
        WindowManager.LayoutParams layoutParams;
        // From Android O, app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_OVERLAY, without FLAG_SHOW_WHEN_LOCKED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

        }

        // The overlay window asks for portrait orientation.
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // MATCH_PARENT in both dimensions, so the overlay spans the whole screen from the top.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;
        try {
            // Without the overlay permission addView throws; the catch only prints the error, and
            // no preview appears.
            windowManager.addView(popupRoot, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

   // Static, with a WeakReference, so a pending task doesn't keep the fragment reachable;
   // doInBackground and onPostExecute both dereference it.
   public static class AppLoadTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<NotificationSettingsFragment> fragmentRef;

        public AppLoadTask(final NotificationSettingsFragment fragment) {
            this.fragmentRef = new WeakReference<NotificationSettingsFragment>(fragment);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            final NotificationSettingsFragment notificationSettingsFragment = fragmentRef.get();
            int flags = DEFAULT_FLAGS;
            // getActivity() is called here on the worker thread, so the fragment must still be
            // attached when the task runs.
            final List<PackageInfo> packages = notificationSettingsFragment.getActivity().getPackageManager().getInstalledPackages(flags);
            // A fresh list replaces the previous one, so a rerun doesn't list apps twice.
            notificationSettingsFragment.installedApps = new ArrayList<>();
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(notificationSettingsFragment.getActivity());
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo p = packages.get(i);
                // Keeps only apps without the FLAG_SYSTEM bit. For example, flags 0x81 & 0x1 = 1,
                // so that app is skipped, while flags 0x0 passes.
                if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    // Each app has its own try, so an app whose label or icon fails to load is
                    // left out while the loop continues.
                    try {
                        AppInfo newInfo = notificationSettingsFragment.new AppInfo();
                        newInfo.label = p.applicationInfo.loadLabel(notificationSettingsFragment.getActivity().getPackageManager()).toString();
                        newInfo.packageName = p.packageName;
                        newInfo.icon = p.applicationInfo.loadIcon(notificationSettingsFragment.getActivity().getPackageManager());
                        notificationSettingsFragment.installedApps.add(newInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only NameNotFoundException is caught. If the default SMS package isn't found, the
            // list stays user apps only. A non-system default SMS app is already listed above.
            try {
                ApplicationInfo appInfo = notificationSettingsFragment.getActivity().getPackageManager()
                        .getApplicationInfo(defaultSmsPackage, 0);
                AppInfo newInfo = notificationSettingsFragment.new AppInfo();
                newInfo.label = notificationSettingsFragment.getActivity().getPackageManager().getApplicationLabel(appInfo).toString();
                newInfo.packageName = defaultSmsPackage;
                newInfo.icon = notificationSettingsFragment.getActivity().getPackageManager().getApplicationIcon(appInfo);
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    notificationSettingsFragment.installedApps.add(newInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AppListAdapter adapter;
            final NotificationSettingsFragment notificationSettingsFragment = fragmentRef.get();

            // appItems is created once with the fragment, so a rerun of this task (a recreated
            // view) clears it before listing the apps again.
            notificationSettingsFragment.appItems.clear();
            for (AppInfo app : notificationSettingsFragment.installedApps) {
                notificationSettingsFragment.appItems.add(new AppNotificationInfo(app.packageName, app.icon, app.label, 1));
            }
            // Each completed load builds a new adapter that replaces the RecyclerView's previous
            // one.
            adapter = new AppListAdapter(notificationSettingsFragment.getActivity(), notificationSettingsFragment.appItems);
            notificationSettingsFragment.appList.setHasFixedSize(true);
            notificationSettingsFragment.getActivity();
            notificationSettingsFragment.appList.setLayoutManager(new LinearLayoutManager(1, false));
            notificationSettingsFragment.appList.setAdapter(adapter);
        }
    }

    // A non-static inner class, so the static task creates instances through a fragment reference,
    // as fragment.new AppInfo(). The empty-string defaults keep label and packageName non-null
    // until they are set.
    public class AppInfo {
        public String label = "";
        public String packageName = "";
        public Drawable icon;



    }
}
