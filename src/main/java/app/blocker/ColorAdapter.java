package app.blocker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.kb.always.on.amoled.display.edge.free.R;

/**
 * Grid of colour swatches for the clock pickers. getItem gives the swatch's colour, which the
 * colour click listeners store as the clock colour.
 */
public class ColorAdapter extends BaseAdapter {
    public static final int[] COLORS = {0xFFFFFFFF, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};
    public Context context;
    public int count;

    /** mode is 1 on the digital picker and 2 on the analog one; both show the same palette. */
    public ColorAdapter(Context context, int count, int mode) {
        this.context = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Integer getItem(int position) {
        return COLORS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_color, parent, false);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(COLORS[position]);
        swatch.setStroke(1, 0xFF888888);
        view.findViewById(R.id.v_color).setBackground(swatch);
        return view;
    }
}
