package app.ads2;

/** Stands in for the Google Mobile Ads preloader's load controller: ads never fill here, so it loads nothing. */
public final class LoadController {
    public final LoaderParams params;
    public final AdListener listener;
    public final EventSink sink;

    public LoadController(LoaderParams params, AdListener listener, EventSink sink) {
        this.params = params;
        this.listener = listener;
        this.sink = sink;
    }
}
