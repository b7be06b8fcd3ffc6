// Stand-in for warkiz IndicatorSeekBar's SeekParams: the progress and the nearest tick's label.
package seekbar;

public class SeekParams {
    public int progress;
    public float progressFloat;
    public String tickText;
}
