package app.ads2;

import android.content.Context;

/** Stands in for the Google Mobile Ads preloader's per-format configuration: the values it is built from. */
public final class LoaderConfig {
    public final Context context;
    public final AdFormat format;
    public final int[] intSettings;
    public final String[] stringSettings;

    public LoaderConfig(Context context, AdFormat format, int first, int second, int third,
            String firstText, String secondText, String thirdText) {
        this.context = context;
        this.format = format;
        this.intSettings = new int[] {first, second, third};
        this.stringSettings = new String[] {firstText, secondText, thirdText};
    }
}
