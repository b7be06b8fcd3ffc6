// Stand-in for the Mobile Ads executors (Google Mobile Ads, not served here).
package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutor {
    public static final Executor bgExecutor = Executors.newSingleThreadExecutor();
    public static final Executor initExecutor = bgExecutor;
}
