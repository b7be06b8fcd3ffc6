/*
 * Converts one status-bar notification into a NotificationItem and appends it to the caller's
 * list. collect copies the package name and the title and text extras, picks an icon, and leaves
 * missing values as null. toPng rasterises the chosen icon into PNG bytes.
 */
package notification;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.service.notification.StatusBarNotification;

import com.kb.edge.lighting.calling.always.show.clock.ReceiverAndServices.KbNotiListenerService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.blocker.NotificationItem;

/**
 * Turns an active notification into the NotificationItem the locker shows: its title as label,
 * its text as title, and its small icon (or else the app's icon) as PNG bytes.
 */
public class NotificationCollector {

    /**
     * Adds exactly one item to out per call; the list belongs to the caller.
     */
    public void collect(KbNotiListenerService service, StatusBarNotification sbn, ArrayList<NotificationItem> out) {
        NotificationItem item = new NotificationItem();
        item.packageName = sbn.getPackageName();
        Notification notification = sbn.getNotification();
        CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // Missing extras stay null rather than becoming empty strings. Note that label takes
        // EXTRA_TITLE and title takes EXTRA_TEXT.
        item.label = title == null ? null : title.toString();
        item.title = text == null ? null : text.toString();
        Drawable icon = null;
        Icon smallIcon = notification.getSmallIcon();
        // The small icon is optional, so the app icon is tried when it is absent or fails to load.
        if (smallIcon != null) {
            icon = smallIcon.loadDrawable(service);
        }
        // getApplicationIcon throws NameNotFoundException for a package that is not installed. The
        // catch lets the item still be added, with null iconBytes.
        try {
            if (icon == null) {
                icon = service.getPackageManager().getApplicationIcon(item.packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        item.iconBytes = icon == null ? null : toPng(icon);
        out.add(item);
    }

    private static byte[] toPng(Drawable icon) {
        // Drawables without an intrinsic size report -1, so 48 px is used instead. For example, an
        // icon that reports -1 by 24 is drawn at 48 by 24.
        int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 48;
        int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }
}
