/*
 * Handles a color chosen for one app entry: the color shows in a short toast, is painted onto the
 * preview image and is stored as that entry's background color through the adapter's database.
 */
package app.jalnetor.settings;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.Toast;

import picker.ColorPickListener;

public class BackgroundColorPickListener implements ColorPickListener {
    public final AppListAdapter owner;
    public final ImageView preview;
    public final String colorKey;

    public BackgroundColorPickListener(AppListAdapter owner, ImageView preview, String colorKey) {
        this.owner = owner;
        this.preview = preview;
        this.colorKey = colorKey;
    }

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int i, Integer[] numArr) {
        Toast.makeText(owner.context, "Background color" + i, Toast.LENGTH_SHORT).show();
        preview.setBackgroundColor(i);
        // colorKey picks the stored entry; the preview is painted before this write, so it already
        // shows the color if the write throws.
        owner.database.getAppDao().updateBgColor(colorKey, i);

    }
}
