/*
 * Reads the permissions requested in the app's own manifest and checks each one in order with
 * ContextCompat. The first permission not granted ends the scan through onDenied, with its array
 * position.
 */
package game;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查：应用清单里要的权限都已授予时回调 onGranted，否则以第一个未授予权限的序号回调 onDenied。
 */
public class PermissionChecker {

    public interface Callback {
        void onDenied(int index);

        void onGranted(int position);
    }

    public static void check(Activity activity, Callback callback) {
        String[] permissions = null;
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A package-lookup failure or an app that requests no permissions leaves the array null,
        // which falls through to onGranted.
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                // With three permissions where only the second is denied, onDenied(1) is called
                // and the third is never checked.
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    callback.onDenied(i);
                    return;
                }
            }
        }
        // onGranted always receives 0; the argument carries no position.
        callback.onGranted(0);
    }
}
