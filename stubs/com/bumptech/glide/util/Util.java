// Stand-in for Glide's Util (Glide is not served here).
package com.bumptech.glide.util;

import android.os.Looper;

public class Util {
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
