// Stand-in for the Mobile Ads logger (Google Mobile Ads, not served here).
package app.ads2;

import android.util.Log;

public class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logDebug(String message) {
        Log.d("Ads", message);
    }
}
