/*
 * Runnable holding a RoundeEdgeService. When run, it asks ActivityManager for the running
 * services, passing Integer.MAX_VALUE as the limit so the list isn't cut short, and compares their
 * class names with RoundeEdgeService's.
 */
package app.jalnetor.settings;

import android.app.ActivityManager;
import android.content.Context;

import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.RoundeEdgeService;

import java.util.List;

/**
 * Stops the given service only if ActivityManager still lists RoundeEdgeService as running, then
 * sets its status to 0.
 */
public class ServiceStopTask implements Runnable {
    public final RoundeEdgeService service;

    public ServiceStopTask(RoundeEdgeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ActivityManager manager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);

        boolean isRunning = false;
        // The scan stops at the first match; an empty list leaves isRunning false, and nothing is
        // stopped.
        for (int i = 0; i < services.size(); i++) {
            String className = services.get(i).service.getClassName();
            if (RoundeEdgeService.class.getName().equals(className)) {
                isRunning = true;
                break;
            }
        }

        if (isRunning) {
            service.stopSelf();
            service.status = 0;
        }
    }
}
