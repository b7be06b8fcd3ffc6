// Stand-in for the Mobile Ads executor init task (Google Mobile Ads, not served here).
package adsclient;

import android.content.Context;

public class ExecutorInitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public ExecutorInitTask(AdsSettingManager manager, Context context, int unused) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeInternal(context);
    }
}
