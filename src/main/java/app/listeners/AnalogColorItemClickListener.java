package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.AdapterView;

import com.kb.edge.lighting.calling.always.show.clock.AllMindWorking.WristClock;
import com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions.KbWatchAnalogActivity;

/**
 * Colour grid of the analog picker: stores the tapped colour as the clock colour, turns the face
 * tint on and tints the six faces with it, so whichever face is shown carries the colour.
 */
public class AnalogColorItemClickListener implements AdapterView.OnItemClickListener {
    public KbWatchAnalogActivity activity;

    public AnalogColorItemClickListener(KbWatchAnalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int color = (Integer) parent.getItemAtPosition(position);
        activity.settings.setClockColor(color);
        WristClock.tintEnabled = true;
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        for (WristClock clock : new WristClock[]{activity.wristClock4, activity.wristClock5,
                activity.wristClock6, activity.wristClock7, activity.wristClock12, activity.wristClock13}) {
            clock.faceDrawable.setColorFilter(filter);
            clock.invalidate();
        }
    }
}
