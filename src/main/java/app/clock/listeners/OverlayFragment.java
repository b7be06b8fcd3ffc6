/*
 * Builds an overlay view whose clock, memo, date, battery block, background picture, music bar and
 * notification list are all configured from BlockerPrefs in onCreateView. That method also wires
 * the three media buttons to sendMediaKey, registers notiReceiver and batteryReceiver, and, for
 * clock types 0 and 1, starts a RefreshTask thread that reads refreshing, settings and clockStyler
 * from this fragment. Notification lists come in through updateNotifications, which fills both the
 * music bar and the list. onDestroy stops that thread by clearing refreshing, releases the static
 * instance and unregisters both receivers, so it relies on onCreateView having registered them.
 */
package app.clock.listeners;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices.KbNotiListenerService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ads2.FontLoader;
import app.blocker.BlockerPrefs;
import app.blocker.NotiGridAdapter;
import app.blocker.NotificationItem;
import app.clock.ClockStyleApplier;
import app.clock.TapGestureListener;

public class OverlayFragment extends Fragment {



    /**
     * Points to the fragment whose view was created most recently. onCreateView sets it, and
     * onDestroy clears it only while it still points to that same fragment.
     */
    public static OverlayFragment instance = null;
    public ClockStyleApplier clockStyler;
    public TextView memoText, dateText;
    public FontLoader fontLoader;
    /**
     * Built in onCreateView. Every later read of a setting goes through it, including reads by
     * RefreshTask and by both receivers.
     */
    public BlockerPrefs settings;
    public GestureDetector gestureDetector;
    public TextView batteryText;
    public ImageView backgroundImage;
    public LinearLayout clockLayout;
    public RelativeLayout batteryLayout;

    /**
     * Read by RefreshTask from a background thread, whose loop runs while this is true. It is
     * cleared in onDestroy.
     */
    public boolean refreshing = true;
    /**
     * Holds the last list passed to updateNotifications. The list click listener indexes into this
     * field at click time, so a later call changes which item a given position resolves to.
     */
    public ArrayList<NotificationItem> notifications;
    public TextView selectTitle, musicText;
    public TextView selectData;
    public ImageView selectIcon;
    public ListView notiList;
    public RelativeLayout notiLayout;
    public LinearLayout musicLayout;
    public Button forwardButton;
    public Button previousButton;
    public Button playButton;





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_fragment_overlay, container, false);

        // Set before the rest of the view is wired, so the static field already points here while
        // setup is still running.
        instance = this;
        clockStyler = new ClockStyleApplier();
        Log.i("iamind"," Oveerlay fragment");
        fontLoader = new FontLoader();
        TapGestureListener tapListener = new TapGestureListener(getActivity());
        // Taps reach this detector only through the touch listener set at the end of onCreateView.
        gestureDetector = new GestureDetector(getActivity(), tapListener);
        clockLayout = view.findViewById(R.id.linear_clock);


        batteryLayout = (RelativeLayout)view.findViewById(R.id.rel_batteryo);


        selectIcon = (ImageView) view.findViewById(R.id.img_select_icon);
        selectTitle = (TextView) view.findViewById(R.id.txt_select_title);
        selectData = (TextView) view.findViewById(R.id.txt_select_data);

        dateText = (TextView)view.findViewById(R.id.tv_date);
        notiLayout = view.findViewById(R.id.relative_notidata);
        notiList = (ListView) view.findViewById(R.id.grv_noti);
        batteryText = (TextView) view.findViewById(R.id.txt_battery);

        settings = new BlockerPrefs(getActivity());
        // clockStyler is created and applied before RefreshTask starts below, since that task
        // calls updateTime on clockStyler's s7Clock or s8Clock.
        clockStyler.applyClockStyle(settings.getClockType(),clockLayout,getActivity());
        memoText = view.findViewById(R.id.txt_memo);

        forwardButton = (Button)view.findViewById(R.id.btn_farward);
        previousButton = (Button) view.findViewById(R.id.btn_previous);
        playButton = (Button) view.findViewById(R.id.btn_play);
        musicText = (TextView) view.findViewById(R.id.tv_music);
        musicLayout = (LinearLayout) view.findViewById(R.id.ll_music);
        backgroundImage = view.findViewById(R.id.iv_digi_back);






        // Next and previous are sent only while music is active. With nothing playing, a press
        // does nothing.
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();
                AudioManager mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                if (mAudioManager.isMusicActive()) {
                    sendMediaKey(activity,KeyEvent.KEYCODE_MEDIA_NEXT);
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();
                AudioManager mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                if (mAudioManager.isMusicActive()) {
                    sendMediaKey(activity,KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                }
            }
        });

        // The icon shows what the next press will do. If music is active, PAUSE is sent and
        // ic_play is shown; otherwise PLAY is sent and ic_pause is shown.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = getActivity();
                AudioManager mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                if (mAudioManager.isMusicActive()) {
                    sendMediaKey(activity,KeyEvent.KEYCODE_MEDIA_PAUSE);
                    playButton.setBackgroundResource(R.drawable.ic_play);

                } else {

                    sendMediaKey(activity,KeyEvent.KEYCODE_MEDIA_PLAY);
                    playButton.setBackgroundResource(R.drawable.ic_pause);
                }
            }
        });






        // Memo and battery text share the memo font and the clock colour.
        memoText.setTypeface(fontLoader.getTypeface(getActivity(), settings.getMemoFont()));
        batteryText.setTypeface(fontLoader.getTypeface(getActivity(), settings.getMemoFont()));

        memoText.setTextColor(settings.getClockColor());
        batteryText.setTextColor(settings.getClockColor());

        // Only clock types 0 and 1 get the periodic refresh thread. RefreshTask picks s7Clock for
        // 0 and s8Clock for any other value.
        if(settings.getClockType() == 1 || settings.getClockType() == 0){
            Thread RefreshTask = new Thread(new RefreshTask(OverlayFragment.this));
            RefreshTask.start();
        }


        // The memo text is shown only when isLocked() is true; otherwise it is blanked.
        if(!settings.isLocked()){
            memoText.setText("");
        }
        else
        {
            memoText.setText(settings.getMemoText());

            // The size is capped at 70. A saved size of 90 is shown at 70, while a saved size of
            // 40 stays at 40.
            if(settings.getMemoTextSize() >= 70){
                memoText.setTextSize(70);
            }
            else
            {
                memoText.setTextSize(settings.getMemoTextSize());
            }
        }

        if(settings.isBatteryShown())
        {
            batteryLayout.setVisibility(View.VISIBLE);
        }else batteryLayout.setVisibility(View.GONE);

        // Clock type 3 shows the background image. The picture check below can still show it for
        // other types.
        if(settings.getClockType() == 3){
            backgroundImage.setVisibility(View.VISIBLE);
        }else backgroundImage.setVisibility(View.GONE);

        // The picture clock's saved picture shows behind the clock while it is the applied clock.
        if(settings.getPictureClockEnabled() && !settings.getImagePath().equals("no")){
            backgroundImage.setImageBitmap(BitmapFactory.decodeFile(settings.getImagePath()));
            backgroundImage.setVisibility(View.VISIBLE);
        }


        // Both branches listen for the same action. On O and above, the receiver is registered
        // with RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            getActivity().registerReceiver(notiReceiver,new IntentFilter("com.noti.NOTIFICATION_LISTENER_SERVICE"),Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            getActivity().registerReceiver(notiReceiver,new IntentFilter("com.noti.NOTIFICATION_LISTENER_SERVICE"));
        }

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so batteryReceiver receives the current
        // level right after registration, not only at the next change.
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        try {
            // This must run after the visibility set above, because updateDate hides
            // batteryLayout for getClockType() 0 whatever isBatteryShown() says.
            updateDate();
            // The play icon's initial state is set from isMusicActive so it agrees with the toggle
            // logic in the play button listener.
            Activity activity = getActivity();
            AudioManager mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (mAudioManager.isMusicActive()) {
                playButton.setBackgroundResource(R.drawable.ic_pause);
            } else {
                playButton.setBackgroundResource(R.drawable.ic_play);
            }
        }catch (Exception x)
        {
            Log.i("iamind"," play_music exception = r = "+x);
        }



        // Returning true consumes every touch on the root view, after the gesture detector has
        // seen it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        try {
            // ActiveNotificationsTask runs only when the listener service is found running and at
            // least one of the two options is on. Any exception here, including from
            // KbNotiListenerService.instance, is only logged.
            if(isNotificationServiceRunning())
            {
                if(settings.getNotificationsShown() == true || settings.getMusicControl() == true)
                {
                    // ActiveNotificationsTask is an inner class of the service, so it is created
                    // on the static instance. A null instance throws, and the catch below logs it.
                    KbNotiListenerService.instance.new ActiveNotificationsTask().execute();
                }
            }
            else { Log.i("iaminu","OverlayFragment Notification Not Activated"); }
        }catch(Exception x)
        {
            Log.i("iaminq","OverlayFragment onBroadcast error = "+x);

        }

        return view;
    }


    /**
     * Sends a full key press: ACTION_DOWN, then ACTION_UP, through AudioManager to the active
     * media session (implicit media button broadcasts no longer reach media apps). Receivers
     * expect the down before the up.
     */
    public static void sendMediaKey(Activity activity,int keyCode){
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Both events are dispatched at once with no delay between them.
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        audioManager.dispatchMediaKeyEvent(downEvent);

        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        audioManager.dispatchMediaKeyEvent(upEvent);
    }

    /**
     * Each broadcast schedules ActiveNotificationsTask 1000 ms later, and only if
     * KbNotiListenerService.notificationsReady is set at that moment.
     */
    public BroadcastReceiver notiReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A Handler made with no arguments uses the calling thread's looper. Here that is the
            // thread running onReceive, so the 1000 ms delayed run happens there too.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    try {
                        if(KbNotiListenerService.notificationsReady)
                        {
                            KbNotiListenerService.instance.new ActiveNotificationsTask().execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    };
    /**
     * Walks every entry from getRunningServices, returning true at the first entry whose class
     * name equals KbNotiListenerService's fully qualified name, and false if none match.
     */
    public final boolean isNotificationServiceRunning() {
        Log.i("iaminu","isNLServiceRunning Off");
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (KbNotiListenerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The music block and the notification block run independently of each other. Each depends on
     * its own setting, and each stores data in notifications.
     */
    public void updateNotifications(ArrayList<NotificationItem> data) {
        if(settings.getMusicControl())
        {
            notifications = data;

            if(notifications != null) {
                for (int j = 0; j < notifications.size(); j++) {
                    String pkg = notifications.get(j).packageName;
                    Log.i("iamind"," get music");

                    // Show the music bar when the notifying app is one that can play audio
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri myUri = Uri.parse("content://media/internal/audio/media");
                    intent.setDataAndType( myUri, "audio/*" );
                    // Verify it resolves
                    PackageManager packageManager = getActivity().getPackageManager();
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                    Boolean isIntentSafe = false;
                    for (ResolveInfo resolveinfo : activities) {

                        String packageNames = resolveinfo.activityInfo.applicationInfo.
                                packageName.toString();
                        Log.i("iamind"," installed app list =  "+packageNames);


                        if (pkg.equals( packageNames)) {
                            isIntentSafe = true;
                            break;

                        }

                    }
                    // A matching item puts its label in musicText. If several items match, the
                    // last one's label stays. This method only ever shows musicLayout and never
                    // hides it again.
                    if(isIntentSafe){
                        musicText.setText(notifications.get(j).label);
                        musicLayout.setVisibility(View.VISIBLE); }

                }


            }

        }

        if(settings.getNotificationsShown())
        {
            notiList.setVisibility(View.VISIBLE);
            notiLayout.setVisibility(View.VISIBLE);

            notifications = data;

            if(notifications != null)
            {
                // Each call builds a new adapter over the list it was given.
                NotiGridAdapter modelGridAdapter = new NotiGridAdapter(notifications, getActivity());
                notiList.setAdapter(modelGridAdapter);

                notiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        try
                        {
                            // Looks up the tapped row in notifications at click time. Any failure,
                            // such as an index out of range or null iconBytes, is caught and
                            // logged below.
                            String pkg = notifications.get(position).packageName;

                            // Rows whose package is this app's own package leave the selection
                            // views unchanged.
                            if(!pkg.equals(getActivity().getPackageName()))
                            {
                                Log.i("iamind"," installed app list =  "+pkg);
                                byte[] iconBytes = notifications.get(position).iconBytes;
                                selectIcon.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));

                                selectTitle.setText(notifications.get(position).label);
                                selectData.setText(notifications.get(position).title);

                            }
                        }catch (Exception e)
                        {
                            Log.i("iamino","main broadReceiver model list = null error = "+e);
                        }

                    }
                });
            }else
            {
                Log.i("iaminu","main broadReceiver model list = null");
            }
        }else { Log.i("iaminu","main broadReceiver Notification Off"); }
    }

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The raw EXTRA_LEVEL is shown with a percent sign appended, so a level of 57 becomes
            // "57%". It is shown in batteryText and in txt_batterys7 inside the clock layout, and
            // that view must exist in the applied clock style.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryText.setText(String.valueOf(level)+"%");
            ((TextView) clockLayout.findViewById(R.id.txt_batterys7)).setText(String.valueOf(level)+"%");
            // Reassigns the static BlockerPrefs.prefs from BlockerPrefs.context before
            // writing. level defaults to 0 when the extra is absent.
            BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = BlockerPrefs.prefs.edit();
            editor.putInt("battery_level", level);
            editor.apply();

            // Close the overlay when the battery mode is on and the level drops below 30%
            if(settings.isBatteryMode() && level < 30)
            {
                // The locker flag is cleared before the activity is finished.
                settings.setLockerShown(false);
                getActivity().finish();
            }
        }
    };

    public void updateDate() {
        final Calendar c = Calendar.getInstance();
        Date currentTime = c.getTime();
        // The result is the weekday abbreviation, then a comma with no space, then the two-digit
        // day and the full month name. Both parts use the default locale.
        String MM = new SimpleDateFormat("dd MMMM").format(currentTime);
        Date day = new Date();
        String set = "";
        String dayOfTheWeek = new SimpleDateFormat("EE").format(day);
        StringBuilder header = new StringBuilder().append(set).append(dayOfTheWeek).append(","+MM).append("");
        dateText.setText(header.toString());
        // The asset font is loaded again on each call to updateDate.
        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "date_font.otf");
        dateText.setTypeface(myCustomFont);

        // Value 0 hides both the battery block and the date; otherwise the battery block follows
        // isBatteryShown().
        if(settings.getClockType() == 0)
        {
            batteryLayout.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
        }
        else
        {
            batteryLayout.setVisibility(settings.isBatteryShown() ? View.VISIBLE : View.GONE);
            dateText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops RefreshTask, started only for 0 and 1.
        refreshing = false;
        // Drops the static reference unless a newer fragment already took it.
        if (instance == this) {
            instance = null;
        }
        // Unregisters the two receivers registered in onCreateView.
        getActivity().unregisterReceiver(notiReceiver);
        getActivity().unregisterReceiver(batteryReceiver);

    }
}
