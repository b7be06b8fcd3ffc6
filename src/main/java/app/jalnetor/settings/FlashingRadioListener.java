/*
 * Check handler that switches the stored edge style to 1 and hides the color card. It reaches
 * preferences and the host activity through the owner fragment's public fields.
 */
package app.jalnetor.settings;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

    public class FlashingRadioListener implements CompoundButton.OnCheckedChangeListener {
        public final JalneTorSettingsFragment owner;
        public final View view;

        public FlashingRadioListener(JalneTorSettingsFragment owner, View view) {
            this.owner = owner;
            this.view = view;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Unchecking does nothing; the galaxy handler owns the color card then.
            if (checked) {
                // Same style code as FlashingOpacityListener, so both handlers leave the
                // preference in the same state.
                owner.preferences.setJalneTorType(1);
                // stopService is sent without an isServiceRunning check. The same
                // RoundeEdgeService is then started again below, so the net effect is a stop
                // followed by a fresh start.
                owner.getActivity().stopService(new Intent(owner.getActivity(), RoundeEdgeService.class));
                view.findViewById(R.id.cardColor).setVisibility(View.GONE);
                owner.getActivity().startService(new Intent(owner.getActivity(), RoundeEdgeService.class));
            }

        }
    }
