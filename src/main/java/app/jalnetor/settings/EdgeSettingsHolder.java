/*
 * Plain holder for a size, a color value and a fraction, with no behavior of its own.
 */
package app.jalnetor.settings;

public class EdgeSettingsHolder {
    public int size;
    public int colorValue;
    public float fraction;
}
