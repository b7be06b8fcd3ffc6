/*
 * Check handler for the galaxy-style radio. It stores style 2, stops RoundeEdgeService if the
 * owner's service scan lists it, shows the color and opacity rows that the flashing handler hides,
 * then starts RoundeEdgeService. Preferences and the activity are reached through the owner
 * fragment.
 */
package app.jalnetor.settings;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

    public class GalaxyRadioListener implements CompoundButton.OnCheckedChangeListener {
        public final JalneTorSettingsFragment owner;
        public final View view;

        public GalaxyRadioListener(JalneTorSettingsFragment owner, View view) {
            this.owner = owner;
            this.view = view;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Unchecking does nothing; once the flashing radio is checked, its own handler writes
            // the new style.
            if (checked) {
                owner.preferences.setJalneTorType(2);
                // The stop before the start restarts a running instance instead of sending it a
                // second start.
                if (owner.isServiceRunning(RoundeEdgeService.class)) {
                    owner.getActivity().stopService(new Intent(owner.getActivity(), RoundeEdgeService.class));
                }
                view.findViewById(R.id.cardColor).setVisibility(View.VISIBLE);
                view.findViewById(R.id.rel_edge_opacity).setVisibility(View.VISIBLE);
                owner.getActivity().startService(new Intent(owner.getActivity(), RoundeEdgeService.class));

            }


        }
    }
