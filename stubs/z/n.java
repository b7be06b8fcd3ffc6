// Stand-in for NotificationCompat.Builder under its obfuscated names: the same builder as
// notify.NotificationBuilder.
package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import notify.NotificationBuilder;

public class n extends NotificationBuilder {
    public final Notification o = notification;
    public PendingIntent g;

    public n(Context context, String channelId) {
        super(context, channelId);
    }

    public void d(int flag, boolean on) {
        setFlag(flag, on);
    }

    public void c(CharSequence title) {
        setContentTitle(title);
    }

    public Notification a() {
        contentIntent = g;
        return build();
    }
}
