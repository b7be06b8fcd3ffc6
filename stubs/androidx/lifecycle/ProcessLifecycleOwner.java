// Stand-in for ProcessLifecycleOwner (androidx.lifecycle, not served here): the process state,
// registry.state, is RESUMED while an activity of the app is resumed, STARTED while one is started,
// else CREATED. It follows the activities once init(Application) has hooked it to the application.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    /** the registry holding the current state */
    public final Registry registry = new Registry();
    private int started;
    private int resumed;

    public static class Registry {
        public volatile Lifecycle.State state = Lifecycle.State.INITIALIZED;
    }

    public static void init(Application application) {
        instance.started = 0;
        instance.resumed = 0;
        instance.registry.state = Lifecycle.State.CREATED;
        application.registerActivityLifecycleCallbacks(instance);
    }

    private void update() {
        registry.state = resumed > 0 ? Lifecycle.State.RESUMED : started > 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED;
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
