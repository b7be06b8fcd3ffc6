/*
 * Event carrying a package name and two colors to EventBus subscribers.
 */
package app.jalnetor.settings;

public class NotificationColorEvent {
    public String packageName;

    public int color1;
    public int color2;
}
