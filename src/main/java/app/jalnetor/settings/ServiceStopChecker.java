/*
 * Runnable bound to a FlasheSideSerive instance. It asks the system, through that service's own
 * context, for every running service. If FlasheSideSerive's class name is listed, the service
 * stops itself and its public status field is reset to 0. If the service is not listed, nothing
 * happens.
 */
package app.jalnetor.settings;

import android.app.ActivityManager;
import android.content.Context;

import com.kb.edge.lighting.calling.always.show.clock.HandlingJalnetor.FlasheSideSerive;

import java.util.Iterator;

    public class ServiceStopChecker implements Runnable {
        public final FlasheSideSerive service;

        public ServiceStopChecker(FlasheSideSerive service) {
            this.service = service;
        }

        @Override
        public void run() {
            boolean isRunning = false;
            // The raw iterator yields Object, so each element is cast to RunningServiceInfo before
            // its class name is compared.
            Iterator it = ((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (FlasheSideSerive.class.getName().equals(((ActivityManager.RunningServiceInfo) it.next()).service.getClassName())) {
                    isRunning = true;
                    break;
                }
            }
            if (isRunning) {
                service.stopSelf();
                // status is reset only on the stop path, after stopSelf.
                service.status = 0;
            }
        }
    }
