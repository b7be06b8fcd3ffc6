/*
 * Feeds a fixed number of clock previews to an adapter view. Each position inflates a fresh row
 * and passes its container, the position and the context to ClockStyleApplier. The count comes
 * from the constructor and items carry no data objects, so getItem always returns null.
 */
package app.blocker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.kb.always.on.amoled.display.edge.free.R;

import app.clock.ClockStyleApplier;

public class WatchesAdapter extends BaseAdapter {
    /**
     * Static, so constructing another adapter changes the context that every existing adapter
     * passes to the applier in getView.
     */
    public static Context appContext;

    public ClockStyleApplier clockRenderer;
    public int count;
    public LayoutInflater inflater = null;

    public WatchesAdapter(Context context, int i) {
        appContext = context;
        clockRenderer = new ClockStyleApplier();
        count = i;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return count;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return (long) i;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        // Inflated fresh on every call, and the recycled view argument is ignored.
        View inflated = inflater.inflate(R.layout.conten_watchesadapter, null);
        LinearLayout v = (LinearLayout) inflated.findViewById(R.id.linear_clocklist);

        clockRenderer.applyClockStyle(position, v, appContext);
        return inflated;
    }
}
