/*
 * Checks a permission in two stages. First it checks the platform grant for a pid and uid; then,
 * if the permission maps to an app-op, it notes that op for a package as a proxy. The result is 0
 * when granted, -1 when the permission is denied, and -2 when the app-op is refused.
 */
package wood;

import androidx.core.app.AppOpsManagerCompat;

import android.content.Context;
import android.os.Process;

public final class PermissionUtils {

    public PermissionUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        return checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }

    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        String permissionToOp;
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        permissionToOp = AppOpsManagerCompat.permissionToOp(permission);
        if (permissionToOp == null) {
            return 0;
        }
        // With no package name, the first package sharing the uid is used. A uid with no packages
        // is treated as denied.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);

            if (packages == null || packages.length <= 0) {
                return -1;
            }
            packageName = packages[0];
        }
        if (AppOpsManagerCompat.noteProxyOp(context, permissionToOp, packageName) != 0) {
            return -2;
        }
        return 0;
    }
}
