// Stand-in for the Mobile Ads background-thread init task (Google Mobile Ads, not served here).
package adsclient;

import android.content.Context;

public class BgThreadInitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public BgThreadInitTask(AdsSettingManager manager, Context context, int unused) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeInternal(context);
    }
}
