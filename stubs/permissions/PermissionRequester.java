// Stand-in for ActivityCompat (androidx.core, not served here): the permission request only; the
// answer comes to the activity's onRequestPermissionsResult.
package permissions;

import android.app.Activity;

public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
