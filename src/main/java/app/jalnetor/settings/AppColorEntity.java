/*
 * One stored row: an app package and its two colors.
 */
package app.jalnetor.settings;

public class AppColorEntity {
    public long rowId;
    public String packageName;
    public int color1;
    public int color2;
}
