// Stand-in for QuadFlask colorpicker's positive-button wrapper: hands the wheel's selected colour to
// the ColorPickerClickListener (picker.ColorPickListener).
package i3;

import android.content.DialogInterface;

import picker.ColorPickListener;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final ColorPickListener listener;

    public b_2(c_2 builder, ColorPickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.c.getSelectedColor();
        listener.onColorPicked(dialog, color, new Integer[]{color});
    }
}
