// Stand-in for AdRequest and its Builder (Google Mobile Ads, not served here).
package a4;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    final Map<Class<?>, Bundle> networkExtras;

    public e_2(a_2 builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    /** AdRequest.Builder */
    public static class a_2 {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** addNetworkExtrasBundle */
        public a_2 a(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }
    }
}
