/*
 * Check handler for the flashing-style radio. It writes style 1 through the owner fragment's
 * shared preferences, uses the owner's isServiceRunning scan to decide whether to stop
 * RoundeEdgeService, then starts FlasheSideSerive. JalneTorSettingsFragment installs it on
 * flashingRadio last, so it replaces FlashingRadioListener there.
 */
package app.jalnetor.settings;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.FlasheSideSerive;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

    /**
     * Flashing-style handler. It stores style 1, hides the color and opacity rows, stops the galaxy
     * preview (RoundeEdgeService) and starts the flashing one (FlasheSideSerive).
     */
    public class FlashingOpacityListener implements CompoundButton.OnCheckedChangeListener {
        public final JalneTorSettingsFragment owner;
        public final View view;

        public FlashingOpacityListener(JalneTorSettingsFragment owner, View view) {
            this.owner = owner;
            this.view = view;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Only the checked transition acts; unchecking leaves the style, the services and the
            // row visibility as they are.
            if (checked) {
                owner.preferences.setJalneTorType(1);
                if (owner.isServiceRunning(RoundeEdgeService.class)) {
                    owner.getActivity().stopService(new Intent(owner.getActivity(), RoundeEdgeService.class));
                }
                // Both rows are hidden in the view passed in, the fragment root;
                // GalaxyRadioListener makes them visible again.
                view.findViewById(R.id.cardColor).setVisibility(View.GONE);
                view.findViewById(R.id.rel_edge_opacity).setVisibility(View.GONE);
                // FlasheSideSerive is started whether or not it already runs; no running check is
                // made first.
                owner.getActivity().startService(new Intent(owner.getActivity(), FlasheSideSerive.class));

            }
        }
    }
