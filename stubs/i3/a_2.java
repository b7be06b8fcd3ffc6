// Stand-in for QuadFlask colorpicker's ColorPickerClickListener.
package i3;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
