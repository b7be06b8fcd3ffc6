package notification;

import com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices.KbNotiListenerService;

/**
 * Posted after an edge light: rebuilds the locker's list of active notifications, unless a
 * rebuild is already under way.
 */
public class NotificationRunnable implements Runnable {
    private final KbNotiListenerService service;

    public NotificationRunnable(KbNotiListenerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (KbNotiListenerService.notificationsReady) {
            service.new ActiveNotificationsTask().execute();
        }
    }
}
