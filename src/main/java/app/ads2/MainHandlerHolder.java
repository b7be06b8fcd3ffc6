// Stand-in for the Mobile Ads main-thread handler holder (Google Mobile Ads, not served here).
package app.ads2;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
