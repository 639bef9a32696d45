/*
 * Reports whether the app currently holds a given runtime permission, using ContextCompat.
 */
package advice;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限是否已授予。
 */
public class PermissionUtils {

    public static boolean checkPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED yields false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
