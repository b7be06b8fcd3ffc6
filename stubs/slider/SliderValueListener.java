// Stand-in for QuadFlask colorpicker's OnValueChangedListener (of its lightness/alpha sliders).
package slider;

public interface SliderValueListener {
    void onValueChanged(int value);
}
