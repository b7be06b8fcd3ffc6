// Stand-in for QuadFlask colorpicker's ColorPickerDialogBuilder: an AlertDialog (its builder) whose
// content is the colour wheel colorPickerView.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import picker.ColorPickListener;
import picker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final ColorPickerView colorPickerView;

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        colorPickerView.setSelectedColor(color);
        return this;
    }

    /** the one wheel this stand-in draws */
    public ColorPickerDialogBuilder wheelType(int type) {
        return this;
    }

    public AlertDialog build() {
        AlertDialog dialog = builder.create();
        dialog.setView(colorPickerView);
        return dialog;
    }

    /**
     * The positive button's listener (an anonymous class of setPositiveButton in the library): hands
     * the wheel's selected colour to the ColorPickerClickListener (picker.ColorPickListener).
     */
    public static class PositiveButtonListener implements DialogInterface.OnClickListener {
        private final ColorPickerDialogBuilder builder;
        private final ColorPickListener listener;

        public PositiveButtonListener(ColorPickerDialogBuilder builder, ColorPickListener listener) {
            this.builder = builder;
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int color = builder.colorPickerView.getSelectedColor();
            listener.onColorPicked(dialog, color, new Integer[]{color});
        }
    }
}
