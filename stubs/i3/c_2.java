// Stand-in for QuadFlask colorpicker's ColorPickerDialogBuilder: an AlertDialog (its builder a) whose
// content is the colour wheel c.
package i3;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import picker.ColorPickerView;

public class c_2 {
    public final AlertDialog.Builder a;
    public final ColorPickerView c;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c = new ColorPickerView(context);
    }

    /** initialColor */
    public c_2 e(int color) {
        c.setSelectedColor(color);
        return this;
    }

    /** wheelType: the one wheel this stand-in draws */
    public c_2 f(int type) {
        return this;
    }

    /** build */
    public AlertDialog a() {
        AlertDialog dialog = a.create();
        dialog.setView(c);
        return dialog;
    }
}
