// Stand-in for QuadFlask colorpicker's ColorPickerClickListener under its readable name.
package picker;

import android.content.DialogInterface;

public interface ColorPickListener {
    void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
