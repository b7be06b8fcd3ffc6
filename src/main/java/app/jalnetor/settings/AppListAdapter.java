/*
 * RecyclerView adapter that lists apps, each row showing an icon, a name, an enable toggle and two
 * color swatches. Binding reads every stored AppColorEntity from AppRoomDb, then checks the toggle
 * and paints the swatches for apps that have a row. Turning a toggle on inserts a row with the
 * current swatch colors and posts a NotificationColorEvent on EventBus. Turning it off hides the
 * swatches and deletes that package's rows, and tapping a swatch opens a color picker.
 * selectedPackage is the state shared between bind and the toggle listener, letting a bind check a
 * toggle without a new row being written.
 */
package app.jalnetor.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.kb.always.on.amoled.display.edge.free.R;
import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.AppRoomDb;
import com.kb.edge.lighting.calling.always.show.clock.customViews.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import picker.ColorPickListener;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied: the fragment passes its appItems list, so clearing and
     * refilling that list changes what this adapter shows.
     */
    public ArrayList<AppNotificationInfo> apps;
    public Context context;
    /**
     * Assigned in onCreateViewHolder, so it stays null until the first holder is created; binding
     * and the toggle listener both rely on that having happened.
     */
    public AppRoomDb database;
    /**
     * Holds a stored row's package only while the bind checks that row's toggle, so the toggle
     * listener skips inserting the row again.
     */
    public String selectedPackage="";


    public AppListAdapter(Context context, ArrayList<AppNotificationInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_list_apps, parent, false);
        database= AppRoomDb.getInstance(context);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AppViewHolder) {
            // Every bind fetches all stored rows again and scans them one by one for this item's
            // package.
            List<AppColorEntity> listData = database.getAppDao().getAll();

            final AppNotificationInfo item = apps.get(position);
            AppViewHolder holder = (AppViewHolder) viewHolder;
                 // A throw during the scan, such as from a row whose packageName is null, is only
                 // printed; the name and icon set after the catch are still applied.
                 try {
                     // A holder reused for an app without a stored row is unchecked below.
                     boolean stored = false;
                     if (listData.size()!=0){
                        for (AppColorEntity obj:listData
                        ) {
                            Log.d("DatabaseTtasease", "onBindViewHolder:         "+obj.color2+"      "+obj.color1+"       "+obj.packageName);
                            // There is no break, so if two rows share a package, the later row's
                            // colors are the ones left on the swatches.
                            if (obj.packageName.equals(item.packageName)){
                                stored = true;
                                selectedPackage = obj.packageName;
                                holder.toggle.setChecked(true);
                                selectedPackage = "";
                                holder.color1View.setBackgroundColor(obj.color1);
                                holder.color2View.setBackgroundColor(obj.color2);

                            }
                        }
                    }
                    // Guarded by isChecked so that a toggle that is already unchecked isn't set
                    // again.
                    if (!stored && holder.toggle.isChecked()) {
                        holder.toggle.setChecked(false);
                    }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            holder.nameView.setText(item.label);
            RequestOptions requestOptions= new RequestOptions()
                    .placeholder(R.drawable.garadient);

            // Glide.with(context) ties the image load to that context; the icon load below draws
            // the gradient placeholder until the image is ready.
            RequestManager requestManager = Glide.with(context);
            // apply the placeholder options to the request manager's defaults
            synchronized (requestManager) {
                requestManager.requestOptions = requestManager.requestOptions.apply(requestOptions);
            }
            requestManager.load(item.icon).into(holder.iconView);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Each holder wires its listeners once, in the constructor. The listeners look up their app at
     * event time through getAdapterPosition, so a recycled holder acts on the item it currently
     * shows.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public SwitchButton toggle;
        public ImageView color1View;
        public ImageView color2View;

        public AppViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_app_icon);
            nameView = (TextView) view.findViewById(R.id.tv_app_name);
            toggle = view.findViewById(R.id.switch_button_apps_list);
            color1View = view.findViewById(R.id.img_colors_apps_list1);
            color2View = view.findViewById(R.id.img_colors_apps_list2);
            color1View.setOnClickListener(v->{
                // The package is read when the swatch is tapped, before the dialog opens, so the
                // pick is tied to that app even if the row is rebound while the dialog is open.
                String selectedKeyword = apps.get(AppViewHolder.this.getAdapterPosition()).packageName;
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
                // the title and the buttons are written straight into the dialog builder's params
                builder.builder.P.mTitle = "Choose color";
                // The dialog starts from the yellow resource color, not from the swatch's current
                // color.
                builder.initialColor(context.getResources().getColor(R.color.yellow));
                builder.wheelType(2);
                builder.colorPickerView.setDensity(12);
                // The per-change listener is empty; only the ok button's listener acts on a pick.
                builder.colorPickerView.listeners.add(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                });
                builder.builder.P.mPositiveButtonText = "ok";
                // On ok, the swatch is recolored and an event is posted with this package and
                // color1. The event's color2 stays at the int default 0, so the fragment previews
                // with color1 as the background and 0 as the text color.
                builder.builder.P.mPositiveButtonListener = new ColorPickerDialogBuilder.PositiveButtonListener(builder, new ColorPickListener() {
                    @Override
                    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        color1View.setBackgroundColor(selectedColor);
                        NotificationColorEvent event=new NotificationColorEvent();
                        event.packageName=selectedKeyword;
                        event.color1=selectedColor;

                        EventBus.getDefault().post(event);

                    }
                });
                builder.builder.P.mNegativeButtonText = "cancel";
                // Cancel adds nothing beyond the dialog closing.
                builder.builder.P.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };

              builder.build().show();
            });
            // Same dialog as the first swatch, but starting from the ripple2 color; a pick here
            // only recolors this swatch and posts no event.
            color2View.setOnClickListener(v->{
                String selectedKeyword = apps.get(AppViewHolder.this.getAdapterPosition()).packageName;
                ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
                builder.builder.P.mTitle = "Choose color";
                builder.initialColor(context.getResources().getColor(R.color.ripple2));
                builder.wheelType(2);
                builder.colorPickerView.setDensity(12);
                builder.colorPickerView.listeners.add(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                });
                builder.builder.P.mPositiveButtonText = "ok";
                builder.builder.P.mPositiveButtonListener = new ColorPickerDialogBuilder.PositiveButtonListener(builder, new ColorPickListener() {
                    @Override
                    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        color2View.setBackgroundColor(selectedColor);

                    }
                });
                builder.builder.P.mNegativeButtonText = "cancel";
                builder.builder.P.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };

                builder.build().show();
            });

            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // In the checked branch, the colors the swatches show at this moment become
                    // the stored colors for the app.
                    if (isChecked) {
                        toggle.setBackColor(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
                        // Both casts need ColorDrawable backgrounds, which setBackgroundColor
                        // produces; a swatch with any other background type throws
                        // ClassCastException here.
                        ColorDrawable colorDrawable1 = (ColorDrawable) color1View.getBackground();
                        int selectedColor1Int = colorDrawable1.getColor();
                        ColorDrawable colorDrawable2 = (ColorDrawable) color2View.getBackground();
                        int selectedColor2Int = colorDrawable2.getColor();
                        color1View.setVisibility(View.VISIBLE);
                        color2View.setVisibility(View.VISIBLE);
                        // selectedPackage is set only while a bind checks a stored app.
                        if (!selectedPackage.equals(getAdapter().apps.get(AppViewHolder.this.getAdapterPosition()).packageName)){

                            final AppColorEntity appColorModel = new AppColorEntity();
                            appColorModel.packageName=getAdapter().apps.get(AppViewHolder.this.getAdapterPosition()).packageName;
                            appColorModel.color1=selectedColor1Int;
                            appColorModel.color2=selectedColor2Int;
                            // The row is inserted first, then the event is posted;
                            // NotificationSettingsFragment.onMessageEvent shows a preview using
                            // color1 as the background and color2 as the text color.
                            database.getAppDao().insert(appColorModel);
                            NotificationColorEvent event=new NotificationColorEvent();
                            event.packageName=getAdapter().apps.get(AppViewHolder.this.getAdapterPosition()).packageName;
                            event.color2=selectedColor2Int;
                            event.color1=selectedColor1Int;
                            EventBus.getDefault().post(event);
                        }
                    }
                    else {
                        // This branch runs on every uncheck, including the one a bind makes for an
                        // app that has no row, so the delete is also issued for that app's
                        // package.
                        toggle.setBackColor(ColorStateList.valueOf(context.getResources().getColor(R.color.indicator_2)));
                        toggle.setThumbColor(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                        color1View.setVisibility(View.GONE);
                        color2View.setVisibility(View.GONE);
                        // deleteByNameLike receives the bare package name; no wildcard is added
                        // here.
                        database.getAppDao().deleteByNameLike(getAdapter().apps.get(AppViewHolder.this.getAdapterPosition()).packageName);
                    }
                }
            });
        }

        private AppListAdapter getAdapter() {
            return AppListAdapter.this;
        }
    }
}
