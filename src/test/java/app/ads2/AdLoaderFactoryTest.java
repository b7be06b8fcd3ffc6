/*
 * Checks that the factory builds one loader per ad format on the first request and hands back the
 * same loader later. It also checks that each loader's parameters carry its format, and that its
 * controller shares those parameters and keeps the listener from the first request.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactoryTest {

    @Test
    public void oneLoaderPerFormatIsMadeOnceAndHandedBack() {
        Context context = RuntimeEnvironment.getApplication();
        AdLoaderFactory factory = new AdLoaderFactory();
        AdListener listener = new AdListener() { };
        AdLoader rewarded = factory.getOrCreateLoader(AdFormat.Rewarded, context, listener, null);
        AdLoader interstitial = factory.getOrCreateLoader(AdFormat.Interstitial, context, listener, null);
        AdLoader appOpen = factory.getOrCreateLoader(AdFormat.AppOpen, context, listener, null);

        // The repeat Rewarded request passes a null listener, yet the cached loader still holds
        // the first listener, so arguments to later calls are not applied to an existing loader.
        assertSame(rewarded, factory.getOrCreateLoader(AdFormat.Rewarded, context, null, null));
        assertNotSame(rewarded, interstitial);
        assertEquals(AdFormat.Rewarded, rewarded.params.config.format);
        assertEquals(AdFormat.Interstitial, interstitial.params.config.format);
        assertEquals(AdFormat.AppOpen, appOpen.params.config.format);
        assertSame(rewarded.params, rewarded.controller.params);
        assertSame(listener, rewarded.controller.listener);
    }
}
