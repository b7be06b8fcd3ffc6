// Stand-in for ProcessLifecycleOwner (androidx.lifecycle, not served here): the process state,
// u.b, is RESUMED while an activity of the app is resumed, STARTED while one is started, else
// CREATED. It follows the activities once a(Application) has hooked it to the application.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class s_2 implements Application.ActivityLifecycleCallbacks {
    public static final s_2 x = new s_2();

    /** the registry holding the current state */
    public final Registry u = new Registry();
    private int started;
    private int resumed;

    public static class Registry {
        public volatile g_2.c_2 b = g_2.c_2.INITIALIZED;
    }

    public static void a(Application application) {
        x.started = 0;
        x.resumed = 0;
        x.u.b = g_2.c_2.CREATED;
        application.registerActivityLifecycleCallbacks(x);
    }

    private void update() {
        u.b = resumed > 0 ? g_2.c_2.RESUMED : started > 0 ? g_2.c_2.STARTED : g_2.c_2.CREATED;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        update();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        update();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
        update();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        update();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
