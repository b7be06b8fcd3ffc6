// Stand-in for warkiz IndicatorSeekBar's OnSeekChangeListener.
package seekbar;

import com.warkiz.widget.IndicatorSeekBar;

public interface SeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
