/*
 * Runs on the background thread OverlayFragment starts for clock types 0 and 1. About every 10
 * seconds it posts a clock update to the UI thread, and it keeps going while overlay.refreshing
 * stays true.
 */
package app.clock.listeners;

import android.util.Log;

public class RefreshTask implements Runnable {

    public final OverlayFragment overlay;

    public RefreshTask(OverlayFragment overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        try {
            while (overlay.refreshing) {
                // Once the fragment is detached the loop ends, even if refreshing was never
                // cleared.
                if (overlay.getActivity() == null) return;

                overlay.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (overlay.settings.getClockType() == 0) {
                            overlay.clockStyler.s7Clock.updateTime();
                        } else {
                            overlay.clockStyler.s8Clock.updateTime();
                        }
                        Log.i("iamino", " Timer call");
                    }
                });

                Thread.sleep(10000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
