/*
 * Adds checks and renamed request entry points over PermissionHelper. Its JetSelf callback maps
 * onGranted to ventrodorsal and onDenied to hula. Results still arrive through the inherited
 * onRequestPermissionsResult, which the host must forward.
 */
package department;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限（{@link PermissionHelper} 的另一个名字）：是否已授予、是否被永久拒绝，以及申请一项权限并回报结果。
 */
public class SpinWell extends PermissionHelper {

    /** 已授予该权限 */
    public boolean lanital(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 已授予该权限 */
    public boolean ventrodorsal(Activity activity, String permission) {
        return lanital(activity, permission);
    }

    /** 其中有未授予、且不再提示申请（被永久拒绝）的权限 */
    public boolean grenadier(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a "don't ask again" denial. A permission that has never been asked for
            // therefore also makes this return true.
            if (!lanital(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** 申请一项权限，结果交给回调：授予为 ventrodorsal，拒绝为 hula */
    public void backstairs(Activity activity, String permission, int requestCode, JetSelf callback) {
        request(activity, permission, requestCode, callback);
    }

    /** 申请两项权限（如日历的读与写），都授予才算授予 */
    public void interrogator(Activity activity, String first, String second, int requestCode, JetSelf callback) {
        // Both permissions go out in one system request under one request code.
        requestPermissions(activity, new String[]{first, second}, requestCode, callback);
    }

    public interface JetSelf extends Callback {
        void hula();

        void ventrodorsal();

        @Override
        default void onGranted() {
            ventrodorsal();
        }

        @Override
        default void onDenied() {
            hula();
        }
    }
}
