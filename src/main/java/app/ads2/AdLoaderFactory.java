/*
 * Keeps one AdLoader per AdFormat, building it on first request and returning the cached one
 * afterwards. A miss reads three integer and three string settings for that format from the shared
 * AdsConfig flag store into a LoaderConfig. That config then flows through LoaderParams into a
 * LoadController and the AdLoader.
 */
package app.ads2;

import android.content.Context;

import adsclient.AdsConfig;

import java.util.HashMap;

public final class AdLoaderFactory {
    /**
     * Keyed by AdFormat; each value is the AdLoader created for that format.
     */
    public final HashMap loaders = new HashMap();

    /**
     * On a cache hit, context, listener and sink are ignored, so the loader keeps whatever was
     * passed on its first creation.
     */
    public final AdLoader getOrCreateLoader(AdFormat format, Context context, AdListener listener, EventSink sink) {
        LoaderConfig obj;
        AdLoader loader = (AdLoader) loaders.get(format);
        if (loader == null) {
            // Any format other than Rewarded, Interstitial or AppOpen leaves obj null, and that
            // null is passed into LoaderParams.
            obj = null;
            // Each intValue() call unboxes the stored value, so a missing integer key throws
            // NullPointerException before anything is cached.
            if (format == AdFormat.Rewarded) {
                AdsConfig config = AdsConfig.instance;
                obj = new LoaderConfig(context, format,
                        ((Integer) config.flagStore.get(AdLoadTracker.REWARDED_INT_FIRST)).intValue(),
                        ((Integer) config.flagStore.get(AdLoadTracker.REWARDED_INT_SECOND)).intValue(),
                        ((Integer) config.flagStore.get(AdLoadTracker.REWARDED_INT_THIRD)).intValue(),
                        (String) config.flagStore.get(AdLoadTracker.REWARDED_STRING_FIRST),
                        (String) config.flagStore.get(AdLoadTracker.REWARDED_STRING_SECOND),
                        (String) config.flagStore.get(AdLoadTracker.REWARDED_STRING_THIRD));
            } else if (format == AdFormat.Interstitial) {
                AdsConfig config2 = AdsConfig.instance;
              obj = new LoaderConfig(context, format, ((Integer) config2.flagStore.get(AdLoadTracker.INTERSTITIAL_INT_FIRST)).intValue(), ((Integer) config2.flagStore.get(AdLoadTracker.INTERSTITIAL_INT_SECOND)).intValue(), ((Integer) config2.flagStore.get(AdLoadTracker.INTERSTITIAL_INT_THIRD)).intValue(), (String) config2.flagStore.get(AdLoadTracker.INTERSTITIAL_STRING_FIRST), (String) config2.flagStore.get(AdLoadTracker.INTERSTITIAL_STRING_SECOND), (String) config2.flagStore.get(AdLoadTracker.INTERSTITIAL_STRING_THIRD));
            } else if (format == AdFormat.AppOpen) {
                AdsConfig config3 = AdsConfig.instance;
              obj = new LoaderConfig(context, format, ((Integer) config3.flagStore.get(AdLoadTracker.APP_OPEN_INT_FIRST)).intValue(), ((Integer) config3.flagStore.get(AdLoadTracker.APP_OPEN_INT_SECOND)).intValue(), ((Integer) config3.flagStore.get(AdLoadTracker.APP_OPEN_INT_THIRD)).intValue(), (String) config3.flagStore.get(AdLoadTracker.APP_OPEN_STRING_FIRST), (String) config3.flagStore.get(AdLoadTracker.APP_OPEN_STRING_SECOND), (String) config3.flagStore.get(AdLoadTracker.APP_OPEN_STRING_THIRD));
            }
          LoaderParams params = new LoaderParams(obj);
            LoadController controller = new LoadController(params, listener, sink);
            AdLoader created = new AdLoader(params, controller);
            // Stored before returning, so later calls for this format reuse this instance.
            this.loaders.put(format, created);
            return created;
        }
        return loader;
    }
}
