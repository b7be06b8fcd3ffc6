package app.ads2;

/** Stands in for the Google Mobile Ads preloader's event sink; the stand-in loader sends nothing to it. */
public interface EventSink {
}
