// Stand-in for QuadFlask colorpicker's ColorPickerView (JitPack only, not served here): a colour
// wheel, hue round the circle and saturation out from the centre in `density` steps; a touch selects
// the colour under it and tells the listeners.
package picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.OnColorSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    /** OnColorSelectedListeners */
    public final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = Math.min(cx, cy) / density;
        for (int ring = density; ring >= 1; ring--) {
            for (int cell = 0; cell < ring * 6; cell++) {
                double angle = Math.PI * 2 * cell / (ring * 6);
                paint.setColor(colorAt((float) angle, ring));
                canvas.drawCircle(cx + (float) (Math.cos(angle) * (ring - 0.5f) * step),
                        cy + (float) (Math.sin(angle) * (ring - 0.5f) * step), step / 2.2f, paint);
            }
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, step / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float step = Math.min(getWidth(), getHeight()) / 2f / density;
        int ring = Math.min(density, (int) (Math.hypot(dx, dy) / step) + 1);
        setSelectedColor(colorAt((float) Math.atan2(dy, dx), ring));
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(selectedColor);
        }
        return true;
    }

    private int colorAt(float angle, int ring) {
        float hue = (float) Math.toDegrees(angle);
        // Brightness is always full here, whereas the library's wheel takes its lightness from its
        // slider.
        return Color.HSVToColor(new float[]{hue < 0 ? hue + 360 : hue, (float) ring / density, 1f});
    }
}
