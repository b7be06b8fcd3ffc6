/*
 * Binds a list of NotificationItem entries to grid cells, each showing one notification's icon
 * tinted white. Every getView call inflates a fresh cell and ignores convertView. Entries from
 * this app's own package have their icon hidden; other entries get their decoded icon bitmap when
 * one is available.
 */
package app.blocker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.kb.always.on.amoled.display.edge.free.R;

import java.util.List;

public class NotiGridAdapter extends BaseAdapter {

    public List<NotificationItem> items;
    public Context context;

    public NotiGridAdapter(List<NotificationItem> items,Context context) {

        this.items=items;
        this.context=context;

    }


    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View gridView;

        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout params from the layout's root element are not
        // applied.
        gridView = inflater.inflate(R.layout.content_kbgridnoti, null);


             String pkg = items.get(position).packageName;

             ImageView img = gridView.findViewById(R.id.img_noti);

            // Entries posted by this app itself get no icon, and the view is removed from layout.
            if(pkg.equals(context.getPackageName()))
            {
                  img.setVisibility(View.GONE);
            }
            else {
                try {

                    // If the byte array is null, or decodeByteArray cannot parse it and returns
                    // null, the image view keeps whatever the layout gives it.
                    if(items.get(position).iconBytes !=null) {
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(items.get(position).iconBytes, 0, items.get(position).iconBytes.length);
                        if(bitmap!=null) {
                            img.setImageBitmap(bitmap);
                            // SRC_ATOP keeps the icon's alpha shape but paints every visible pixel
                            // white.
                            img.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }



        return gridView;

    }



}
