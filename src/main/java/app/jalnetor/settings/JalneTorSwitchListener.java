/*
 * Keeps the settings fragment's controls, edge services and stored preference in step with the
 * edge switch's checked state. It works only through the fragment's public fields and methods and
 * through rootView, so both must be fully set up before the first toggle. Both branches touch the
 * same twelve controls, enabling or disabling them, and the same six click targets, clearing or
 * installing a toast listener.
 */
package app.jalnetor.settings;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.FlasheSideSerive;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

/**
 * Main edge-light switch. On starts the selected edge service and unlocks the style controls. Off
 * stops the running services and locks the controls behind toasts.
 */
public class JalneTorSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Supplies the switch, controls, preferences and service checks that this listener changes.
     */
    public final JalneTorSettingsFragment fragment;
    /**
     * Layout searched with findViewById for the pick images and the clickable rows that the
     * fragment keeps no field for.
     */
    public final View rootView;

    public JalneTorSwitchListener(JalneTorSettingsFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Only the track color changes on this path; the thumb keeps the white set when the
            // switch was last turned off.
            fragment.edgeSwitch.setBackColor(ColorStateList.valueOf(fragment.getResources().getColor(R.color.colorPrimary)));

            // The service starts before any control unlocks, so if this call throws, the controls
            // stay disabled and the preference stays unchanged.
            fragment.startSelectedEdgeService();

            fragment.galaxyRadio.setEnabled(true);
            fragment.flashingRadio.setEnabled(true);
            fragment.opacitySeekBar.setEnabled(true);
            fragment.radiusSeekBar.setEnabled(true);
            fragment.speedSeekBar.setEnabled(true);
            fragment.thicknessSeekBar.setEnabled(true);
            fragment.durationSeekBar.setEnabled(true);
            fragment.color1Image.setEnabled(true);
            fragment.color2Image.setEnabled(true);
            rootView.findViewById(R.id.img_pick1).setEnabled(true);
            rootView.findViewById(R.id.img_pick2).setEnabled(true);
            fragment.gradientSwitch.setEnabled(true);
            // Records the on state through the fragment's preferences object after all controls
            // are unlocked.
            fragment.preferences.setJalneTorEnabled(true);
            // Passing null removes the toast listeners that the off branch installed on these six
            // targets.
            fragment.galaxyRadio.setOnClickListener(null);
            rootView.findViewById(R.id.rel_edge_style).setOnClickListener(null);
            rootView.findViewById(R.id.rel_edge_opacity).setOnClickListener(null);
            rootView.findViewById(R.id.rel_edge_radius).setOnClickListener(null);
            rootView.findViewById(R.id.cardColor).setOnClickListener(null);
            rootView.findViewById(R.id.card_settings).setOnClickListener(null);

        } else {
            // Stops each edge service only when it is already running.
            if (fragment.isServiceRunning(RoundeEdgeService.class)) {
                fragment.getContext().stopService(new Intent(fragment.getContext(), RoundeEdgeService.class));
            }
            if (fragment.isServiceRunning(FlasheSideSerive.class)) {
                fragment.getContext().stopService(new Intent(fragment.getContext(), FlasheSideSerive.class));
            }

            // The radio, seek bars, color images, pick images and gradient switch stop taking
            // input; the rows around them get toast listeners below so a tap still gets a
            // response.
            fragment.galaxyRadio.setEnabled(false);

            fragment.flashingRadio.setEnabled(false);
            fragment.opacitySeekBar.setEnabled(false);
            fragment.radiusSeekBar.setEnabled(false);
            fragment.speedSeekBar.setEnabled(false);
            fragment.thicknessSeekBar.setEnabled(false);
            fragment.durationSeekBar.setEnabled(false);
            fragment.color1Image.setEnabled(false);
            fragment.color2Image.setEnabled(false);
            fragment.gradientSwitch.setEnabled(false);
            rootView.findViewById(R.id.img_pick1).setEnabled(false);
            rootView.findViewById(R.id.img_pick2).setEnabled(false);

            // galaxyRadio shows a slightly different message from the five rows below.
            fragment.galaxyRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(fragment.getContext(), "Enable edge lightning first", Toast.LENGTH_SHORT).show();
                }
            });

            // Every switch-off creates new listeners, and each setOnClickListener replaces the
            // view's previous listener rather than adding another.
            rootView.findViewById(R.id.rel_edge_style).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(fragment.getContext(), "Enable edge light feature first", Toast.LENGTH_SHORT).show();
                }
            });

            rootView.findViewById(R.id.rel_edge_opacity).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(fragment.getContext(), "Enable edge light feature first", Toast.LENGTH_SHORT).show();
                }
            });

            rootView.findViewById(R.id.rel_edge_radius).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(fragment.getContext(), "Enable edge light feature first", Toast.LENGTH_SHORT).show();
                }
            });

            rootView.findViewById(R.id.cardColor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(fragment.getContext(), "Enable edge light feature first", Toast.LENGTH_SHORT).show();
                }
            });

            rootView.findViewById(R.id.card_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(fragment.getContext(), "Enable edge light feature first", Toast.LENGTH_SHORT).show();
                }
            });

            // The off state is saved only after the services are stopped and the controls locked.
            fragment.preferences.setJalneTorEnabled(false);

            // Both track and thumb colors are set here, while the on path sets only the track.
            fragment.edgeSwitch.setBackColor(ColorStateList.valueOf(fragment.getResources().getColor(R.color.circleIndicator)));
            fragment.edgeSwitch.setThumbColor(ColorStateList.valueOf(fragment.getResources().getColor(R.color.white)));
        }
    }
}
