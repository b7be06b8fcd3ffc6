package com.kb.edge.lighting.calling.always.show.clock.KbWatchesOptions;

/**
 * Back on the digital picker: redraws its preview with the colour just restored and closes the
 * screen.
 */
public class ClockRefresher {
    public static void refresh() {
        DigitalClockesActivity screen = DigitalClockesActivity.instance;
        screen.clockStyleHelper.applyClockStyle(screen.clockType, screen.clockContainer, screen);
        screen.finish();
    }
}
