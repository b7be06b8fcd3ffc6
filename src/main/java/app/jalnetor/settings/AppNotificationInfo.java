/*
 * Plain mutable holder for one app's package name, icon and display label, filled field by field
 * or through the four-argument constructor.
 */
package app.jalnetor.settings;

import android.graphics.drawable.Drawable;

public class AppNotificationInfo {
    public String packageName;
    public Drawable icon;
    public String label;
    public AppNotificationInfo() {
    }

    public AppNotificationInfo(String packageName, Drawable icon, String label, int color) {
        this.packageName = packageName;
        this.icon = icon;
        this.label = label;
    }

}
