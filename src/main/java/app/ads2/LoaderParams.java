package app.ads2;

/** Stands in for the Google Mobile Ads preloader's parameters: its configuration. */
public final class LoaderParams {
    public final LoaderConfig config;

    public LoaderParams(LoaderConfig config) {
        this.config = config;
    }
}
