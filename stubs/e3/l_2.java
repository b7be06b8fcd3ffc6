// Stand-in for Glide's Util under its obfuscated name (Glide is not served here).
package e3;

import android.os.Looper;

public class l_2 {
    /** isOnBackgroundThread */
    public static boolean h() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
