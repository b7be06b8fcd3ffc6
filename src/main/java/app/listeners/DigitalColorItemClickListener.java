package app.listeners;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions.DigitalClockesActivity;

/**
 * Colour grid of the digital picker: stores the tapped colour as the clock colour (Cancel and Back
 * roll it back), colours the current-colour tile and redraws the preview in the chosen style.
 */
public class DigitalColorItemClickListener implements AdapterView.OnItemClickListener {
    public DigitalClockesActivity activity;

    public DigitalColorItemClickListener(DigitalClockesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int color = (Integer) parent.getItemAtPosition(position);
        activity.prefs.setClockColor(color);
        Drawable tile = activity.digiColorLayout.getBackground();
        if (tile instanceof GradientDrawable) {
            ((GradientDrawable) tile).setColor(color);
        }
        activity.clockStyleHelper.applyClockStyle(activity.clockType, activity.clockContainer, activity);
    }
}
