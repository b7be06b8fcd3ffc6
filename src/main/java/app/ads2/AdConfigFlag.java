// Stand-in for a Mobile Ads config flag (Google Mobile Ads, not served here): it holds its default.
package app.ads2;

public class AdConfigFlag {
    public static final AdConfigFlag initOnBgThread = new AdConfigFlag(Boolean.FALSE);
    public static final AdConfigFlag initOnExecutor = new AdConfigFlag(Boolean.FALSE);

    private final Object defaultValue;

    public AdConfigFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}
