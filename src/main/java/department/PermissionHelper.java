/*
 * Remembers the code and callback of the latest request, asks the system only for permissions not
 * yet granted, and routes the result back to the callback. The host must forward its
 * onRequestPermissionsResult here. A result with a different code, or one that arrives when no
 * callback is set, is ignored. When everything is already granted, onGranted runs synchronously
 * and no system dialog appears.
 */
package department;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 申请一项运行时权限，并把结果交给回调。
 */
public class PermissionHelper {
    public int requestCode;
    public Callback callback;

    public void request(Activity activity, String permission, int requestCode, Callback callback) {
        // These are stored first so the later result can be matched. A new request replaces the
        // pending code and callback.
        this.requestCode = requestCode;
        this.callback = callback;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode, Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        // As soon as one permission is missing, the whole array is passed on, not only the missing
        // ones. onGranted runs only when the loop finds none missing.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        callback.onGranted();
    }

    /** 打开本应用的系统设置页（在那里开启被拒绝的权限） */
    public static void openAppSettings(Activity activity) {
        activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        // An empty result array, which the platform gives when the request is interrupted, counts
        // as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface Callback {
        void onGranted();

        void onDenied();
    }
}
