// Stand-in for the Mobile Ads executor init task (Google Mobile Ads, not served here): the same
// work as BgThreadInitTask, run on the init executor.
package adsclient;

import android.content.Context;

public class ExecutorInitTask extends BgThreadInitTask {
    public ExecutorInitTask(AdsSettingManager manager, Context context, int unused) {
        super(manager, context, unused);
    }
}
