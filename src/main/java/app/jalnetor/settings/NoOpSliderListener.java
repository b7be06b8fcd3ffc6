/*
 * Slider listener that ignores every value change, so moving its slider triggers nothing.
 */
package app.jalnetor.settings;

import slider.SliderValueListener;

public class NoOpSliderListener implements SliderValueListener {
    public NoOpSliderListener(AppListAdapter appListAdapter) {
    }

    @Override
    public void onValueChanged(int i) {
    }
}
