/*
 * Inflates the edge-lighting layout and pushes stored values into switches, sliders, radios and
 * color circles. Each control then gets a small listener object that holds this fragment and
 * writes back through its public preferences, rootView and service helpers. Listeners are mostly
 * attached after the initial values are set, so restoring state does not echo into the
 * preferences. The style radios are the exception and fire once. On API 23 and later, the overlay
 * permission decides which cards are visible, both here and when the permission screen returns
 * with code 1001. The edge switch state decides whether controls are enabled or covered by lock
 * click handlers. onStop stops whichever preview service it finds running.
 */
package app.jalnetor.settings;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertController;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.FlasheSideSerive;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;
import com.kb.edge.lighting.calling.always.show.clock.customViews.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Settings screen for edge lighting. Every control reads its starting state from JalneTorPrefs.
 */
public class JalneTorSettingsFragment extends androidx.fragment.app.Fragment {
    /**
     * Switch tied to the overlay permission. It is forced off when the permission is missing, and
     * OverlayPermissionListener is attached only at the end of onCreateView.
     */
    public SwitchButton enableSwitch;
    public SwitchButton edgeSwitch;
    public SwitchButton gradientSwitch;
    /**
     * Built in onCreateView. The listener classes read owner.preferences, so they depend on the
     * view having been created first.
     */
    public JalneTorPrefs preferences;
    public RadioButton flashingRadio;
    public RadioButton galaxyRadio;
    public CircleImageView color1Image, color2Image;
    public IndicatorSeekBar opacitySeekBar, radiusSeekBar, thicknessSeekBar, durationSeekBar, speedSeekBar;
    /**
     * Same view that onCreateView returns. onActivityResult and the service helpers look cards up
     * through it.
     */
    public View rootView;
    public androidx.fragment.app.FragmentActivity hostActivity;
    public static final int DEFAULT_INT = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false; container only supplies layout params, and the fragment manager
        // adds the returned view itself.
        View root = inflater.inflate(
                R.layout.content_jalnetor_setting_fragment, container, false);
        
        rootView = root;
        preferences = new JalneTorPrefs(getActivity());
        enableSwitch = (SwitchButton) root.findViewById(R.id.check_button_settings_enable);
        edgeSwitch = root.findViewById(R.id.switch_enable_edge);
        gradientSwitch = root.findViewById(R.id.switch_button_gradient);
        color1Image = root.findViewById(R.id.img_color);
        color2Image = root.findViewById(R.id.img_color2);
        // Read now but applied only after the radio listeners are attached further down.
        int edgeStyle = preferences.getJalneTorType();
        // The checked state and colors are set before GradientSwitchListener is attached, so this
        // restore does not call it. The background is colorPrimary when on and circleIndicator
        // when off, and the thumb is white in both cases.
        if (preferences.isGradientEnabled()) {
            gradientSwitch.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            gradientSwitch.setThumbColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            gradientSwitch.setChecked(true);
       } else {
            gradientSwitch.setChecked(false);
            gradientSwitch.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.circleIndicator)));
            gradientSwitch.setThumbColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }
        color1Image.setColorFilter(preferences.getCornerColor1());
        color2Image.setColorFilter(preferences.getCornerColor2());
        opacitySeekBar = root.findViewById(R.id.seekbar_oapcity);
        radiusSeekBar = root.findViewById(R.id.seekbar_round);
        durationSeekBar = root.findViewById(R.id.seek_custom_duration);
        speedSeekBar = root.findViewById(R.id.seek_custom_speed);
        thicknessSeekBar = root.findViewById(R.id.seek_custom_thickness);

        // Progress is set before the listener is attached, so restoring the value does not reach
        // OpacitySeekListener.
        opacitySeekBar.setProgress(preferences.getCornerOpacity());
        opacitySeekBar.setOnSeekChangeListener(new OpacitySeekListener(this));

        // The time is stored in milliseconds and the slider shows seconds, using integer division:
        // 4500 ms shows as 4.
        durationSeekBar.setProgress(preferences.getCornerTime() / 1000);
        durationSeekBar.setOnSeekChangeListener(new TimeSeekListener(this));

        // RadiusSeekListener stores the slider value less 20, so the slider shows the stored value plus 20.
        radiusSeekBar.setProgress(preferences.getCornerRadius() + 20);
        radiusSeekBar.setOnSeekChangeListener(new RadiusSeekListener(this));

        // map the stored animation period (ms) to a seek bar position
        int spd = 0;
        // 5000 ms maps to 0, 3000 to 33, 2000 to 67 and 1000 to 100. Any other stored period, such
        // as 4000, also leaves the slider at 0.
        if (preferences.getCornerSpeed() != 5_000L) {
            if (preferences.getCornerSpeed() == 3_000L) {
                spd = 33;
            } else if (preferences.getCornerSpeed() == 2_000L) {
                spd = 67;
            } else if (preferences.getCornerSpeed() == 1_000L) {
                spd = 100;
            }
        }
        speedSeekBar.setProgress(spd);
        speedSeekBar.setOnSeekChangeListener(new SpeedSeekListener(this));

        thicknessSeekBar.setProgress(preferences.getCornerWidth());
        thicknessSeekBar.setOnSeekChangeListener(new WidthSeekListener(this));

        galaxyRadio = root.findViewById(R.id.galaxy_radio);
        flashingRadio = root.findViewById(R.id.flashing_radio);


        // Restored before JalneTorSwitchListener is attached, so this setChecked does not reach
        // it.
        if (preferences.isJalneTorEnabled()) {
            edgeSwitch.setChecked(true);
        } else {
            edgeSwitch.setChecked(false);
        }
        Log.d("eedage", "initiateViews:             " + preferences.isJalneTorEnabled());
        Log.d("eed222222age", "initiateViews:             " + preferences.getJalneTorType());
        edgeSwitch.setOnCheckedChangeListener(new JalneTorSwitchListener(this, root));

        flashingRadio.setOnCheckedChangeListener(new FlashingRadioListener(this, root));
        galaxyRadio.setOnCheckedChangeListener(new GalaxyRadioListener(this, root));
        // A CompoundButton keeps one OnCheckedChangeListener, so this replaces the
        // FlashingRadioListener set two lines up; FlashingOpacityListener is the handler that
        // runs.
        flashingRadio.setOnCheckedChangeListener(new FlashingOpacityListener(this, root));


        // The listeners are already attached here, so when a radio changes state its handler runs.
        // Style 2 restarts RoundeEdgeService and shows the rows; style 1 starts FlasheSideSerive
        // and hides them. Any other stored style checks neither radio.
        if (edgeStyle == 2) {
            galaxyRadio.setChecked(true);
        } else if (edgeStyle == 1) {
            flashingRadio.setChecked(true);

        }
        
        
        // The color circle and its pick icon each get a listener; the Purple ones open the
        // first-color picker and the Green ones the second.
        root.findViewById(R.id.img_color).setOnClickListener(new PurplePickerClickListener(this, root));

        root.findViewById(R.id.img_color2).setOnClickListener(new GreenPickerClickListener(this, root));

        root.findViewById(R.id.img_pick1).setOnClickListener(new PurplePickerIconClickListener(this, root));

        root.findViewById(R.id.img_pick2).setOnClickListener(new GreenPickerIconClickListener(this, root));

        boolean isGradient = preferences.isGradientEnabled();

        // The second color circle is shown only while the gradient is on, matching the switch
        // state restored above.
        View view = root.findViewById(R.id.img_color2);
        if (isGradient) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        
        gradientSwitch.setOnCheckedChangeListener(new GradientSwitchListener(this, root));


        // Below API 23 there is no overlay check and the cards keep their layout visibility. This
        // block runs after the radios fired, so with permission granted, cardColor ends visible
        // even when the flashing handler had hidden it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (Settings.canDrawOverlays(getActivity())) {
            rootView.findViewById(R.id.cardTop).setVisibility(View.GONE);
            rootView.findViewById(R.id.card_main).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.cardColor).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.card_settings).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.card_main).setVisibility(View.GONE);
            rootView.findViewById(R.id.cardColor).setVisibility(View.GONE);
            rootView.findViewById(R.id.card_settings).setVisibility(View.GONE);
            rootView.findViewById(R.id.cardTop).setVisibility(View.VISIBLE);
            // OverlayPermissionListener is not attached yet, so unchecking here triggers no
            // handler.
            enableSwitch.setChecked(false);
        }
    }


        // The edge switch state decides whether every style, slider and color control is enabled.
        // In the off state, the containers get click listeners from the lock classes instead.
        if (edgeSwitch.isChecked()) {
            edgeSwitch.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            galaxyRadio.setEnabled(true);
            flashingRadio.setEnabled(true);
            opacitySeekBar.setEnabled(true);
            radiusSeekBar.setEnabled(true);
            speedSeekBar.setEnabled(true);
            thicknessSeekBar.setEnabled(true);
            durationSeekBar.setEnabled(true);
            color1Image.setEnabled(true);
            color2Image.setEnabled(true);
            rootView.findViewById(R.id.img_pick1).setEnabled(true);
            rootView.findViewById(R.id.img_pick2).setEnabled(true);
            preferences.setJalneTorEnabled(true);

            // Setting null removes any click handling from these containers while edge lighting is
            // on.
            rootView.findViewById(R.id.rel_edge_style).setOnClickListener(null);
            rootView.findViewById(R.id.rel_edge_opacity).setOnClickListener(null);
            rootView.findViewById(R.id.rel_edge_radius).setOnClickListener(null);
            rootView.findViewById(R.id.cardColor).setOnClickListener(null);
            rootView.findViewById(R.id.card_settings).setOnClickListener(null);
        } else {
            edgeSwitch.setBackColor(ColorStateList.valueOf(getResources().getColor(R.color.circleIndicator)));
            edgeSwitch.setThumbColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            galaxyRadio.setEnabled(false);
            flashingRadio.setEnabled(false);
            opacitySeekBar.setEnabled(false);
            radiusSeekBar.setEnabled(false);
            speedSeekBar.setEnabled(false);
            thicknessSeekBar.setEnabled(false);
            durationSeekBar.setEnabled(false);
            color1Image.setEnabled(false);
            color2Image.setEnabled(false);
            rootView.findViewById(R.id.img_pick1).setEnabled(false);
            rootView.findViewById(R.id.img_pick2).setEnabled(false);

            galaxyRadio.setOnClickListener(new LockedToastClickListener(this));

            rootView.findViewById(R.id.rel_edge_style).setOnClickListener(new JalneTorDisabledClickListener(this));
            rootView.findViewById(R.id.rel_edge_opacity).setOnClickListener(new FeatureLockListenerA(this));
            rootView.findViewById(R.id.rel_edge_radius).setOnClickListener(new FeatureLockListenerB(this));
            rootView.findViewById(R.id.cardColor).setOnClickListener(new FeatureLockListenerC(this));
            rootView.findViewById(R.id.card_settings).setOnClickListener(new FeatureLockListenerD(this));


        }


        // Attached last, so none of the setChecked calls above reach it.
        enableSwitch.setOnCheckedChangeListener(new OverlayPermissionListener(this));
        
        return root;
    }

    @Override
    public void onStop() {
        super.onStop();

        // This is an else-if, so only one service is stopped: when RoundeEdgeService is running,
        // FlasheSideSerive is not checked. Any exception from the lookup or the stop is printed
        // and not rethrown.
        try {
            if (isServiceRunning(RoundeEdgeService.class)) {
                getActivity().stopService(new Intent(getActivity(), RoundeEdgeService.class));
            } else if (isServiceRunning(FlasheSideSerive.class)) {
                getActivity().stopService(new Intent(getActivity(), FlasheSideSerive.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the first-color dialog. It first restarts RoundeEdgeService whatever style is stored.
     * The picked color reaches CornerColor1Listener through the dialog builder's
     * PositiveButtonListener, and cancel goes to ClosePanelDialogListener. The title and button
     * fields are written straight into the builder's AlertParams, so they must be set before
     * build.
     */
    public void showPurpleColorPicker() {
        if (isServiceRunning(RoundeEdgeService.class)) {
            getActivity().stopService(new Intent(getActivity(), RoundeEdgeService.class));
        }
        getActivity().startService(new Intent(getActivity(), RoundeEdgeService.class));


        androidx.fragment.app.FragmentActivity activity = getActivity();
        ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(activity);

        colorPicker.builder.P.mTitle = "Choose color";
        // The dialog always starts at the purple resource color, not at the stored first color.
        colorPicker.initialColor(getActivity().getResources().getColor(R.color.purple));
        colorPicker.wheelType(2);
        colorPicker.colorPickerView.setDensity(12);


        // The listener is appended to the picker view's own list and runs as the selection
        // changes.
        colorPicker.colorPickerView.listeners.add(new NoOpColorTickListener(this));

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = colorPicker.builder;
        ColorPickerDialogBuilder.PositiveButtonListener positiveListener = new ColorPickerDialogBuilder.PositiveButtonListener(colorPicker, new CornerColor1Listener(this));

        // positive and negative buttons of the dialog
        AlertController.AlertParams alertParams = dialogBuilder.P;
        alertParams.mPositiveButtonText = "ok";
        alertParams.mPositiveButtonListener = positiveListener;
        alertParams.mNegativeButtonText = "cancel";
        alertParams.mNegativeButtonListener = new ClosePanelDialogListener(this);

        colorPicker.build().show();
    }

    /**
     * Opens the second-color dialog. Unlike the first-color picker, it does not touch any service.
     * It starts at the green resource color, hands the choice to CornerColor2Listener and uses
     * NoOpDialogClickListener for cancel.
     */
    public void showGreenColorPicker() {
        ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(getActivity());

        colorPicker.builder.P.mTitle = "Choose color";
        colorPicker.initialColor(getActivity().getResources().getColor(R.color.green));
        colorPicker.wheelType(2);
        colorPicker.colorPickerView.setDensity(12);


        colorPicker.colorPickerView.listeners.add(new NoOpColorChangeListener(this));

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = colorPicker.builder;
        ColorPickerDialogBuilder.PositiveButtonListener positiveListener = new ColorPickerDialogBuilder.PositiveButtonListener(colorPicker, new CornerColor2Listener(this));

        // positive and negative buttons of the dialog
        AlertController.AlertParams alertParams = dialogBuilder.P;
        alertParams.mPositiveButtonText = "ok";
        alertParams.mPositiveButtonListener = positiveListener;
        alertParams.mNegativeButtonText = "cancel";
        alertParams.mNegativeButtonListener = new NoOpDialogClickListener(this);

        colorPicker.build().show();
    }

    @Override
    @TargetApi(23)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the overlay permission request
        if (requestCode == 1001) {
            // hostActivity is set in onAttach, so the check assumes the fragment is still attached.
            if (!Settings.canDrawOverlays(hostActivity)) {
                Log.d("requestCoderequestCode", "onActivityResult: " + Settings.canDrawOverlays(hostActivity));
                rootView.findViewById(R.id.card_main).setVisibility(View.GONE);
                rootView.findViewById(R.id.cardColor).setVisibility(View.GONE);
                rootView.findViewById(R.id.card_settings).setVisibility(View.GONE);
                // OverlayPermissionListener is attached by now, so if this unchecks the switch,
                // that listener runs. cardTop keeps whatever visibility it had.
                enableSwitch.setChecked(false);
            } else {
                rootView.findViewById(R.id.cardTop).setVisibility(View.GONE);
                rootView.findViewById(R.id.card_main).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.cardColor).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.card_settings).setVisibility(View.VISIBLE);
                try {
                    // Starts RoundeEdgeService whatever style is stored, and a failure to start is
                    // only printed.
                    getActivity().startService(new Intent(getActivity(), RoundeEdgeService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {


        super.onAttach(context);
        // This cast throws ClassCastException if the host context is not a FragmentActivity.
        hostActivity = (androidx.fragment.app.FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    /**
     * Compares the class's fully qualified name with each running service's component class name
     * and returns on the first match. Integer.MAX_VALUE asks for the whole list.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restarts the preview for the stored style: 1 uses FlasheSideSerive, 2 uses
     * RoundeEdgeService, and any other value returns at once. On API 23 and later, it does nothing
     * without the overlay permission; below 23 it always restarts. A running instance is stopped
     * before the start.
     */
    public void startSelectedEdgeService() {
        if (preferences.getJalneTorType() == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getActivity())) {
                if (isServiceRunning(FlasheSideSerive.class)) {
                    getActivity().stopService(new Intent(getActivity(), FlasheSideSerive.class));

                }
                getActivity().startService(new Intent(getActivity(), FlasheSideSerive.class));
            }
                } else {
                if (isServiceRunning(FlasheSideSerive.class)) {
                    getActivity().stopService(new Intent(getActivity(), FlasheSideSerive.class));

                }
                getActivity().startService(new Intent(getActivity(), FlasheSideSerive.class));
            }
        } else if (preferences.getJalneTorType() != 2) {
            return;


        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getActivity())) {
                if (isServiceRunning(RoundeEdgeService.class)) {
                    getActivity().stopService(new Intent(getActivity(), RoundeEdgeService.class));

                }
                getActivity().startService(new Intent(getActivity(), RoundeEdgeService.class));
            }
                } else {
                if (isServiceRunning(RoundeEdgeService.class)) {
                    getActivity().stopService(new Intent(getActivity(), RoundeEdgeService.class));

                }
                getActivity().startService(new Intent(getActivity(), RoundeEdgeService.class));
            }
        }
    }
}
