// Stand-in for MultiDexApplication (androidx.multidex, not served here): a plain Application.
// At its start it also hooks the process lifecycle (androidx.lifecycle.ProcessLifecycleOwner) to the
// activities, as androidx's start-up provider would.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        androidx.lifecycle.ProcessLifecycleOwner.init(this);
    }
}
