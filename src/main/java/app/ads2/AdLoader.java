package app.ads2;

/** Stands in for the Google Mobile Ads preloader of one format: its parameters and controller. */
public final class AdLoader {
    public final LoaderParams params;
    public final LoadController controller;

    public AdLoader(LoaderParams params, LoadController controller) {
        this.params = params;
        this.controller = controller;
    }
}
