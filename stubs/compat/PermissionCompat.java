// Stand-in for ContextCompat (androidx.core, not served here): the permission check only.
package compat;

import android.content.Context;

public class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
