/*
 * A plain holder for one notification's label, title, package name and encoded icon bytes.
 */
package app.blocker;

public class NotificationItem {
    public String label;
    public String title;
    public byte[] iconBytes;
    public String packageName;
}
