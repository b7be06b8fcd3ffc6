package app.ads2;

/** Stands in for the Google Mobile Ads preloader's ad listener; the stand-in loader reports nothing to it. */
public interface AdListener {
}
