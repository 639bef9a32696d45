/*
 * Produces a device identifier for the app. It first tries the telephony device ID, but only when
 * a permission check passes and the call returns a non-empty value. Otherwise it uses a UUID-based
 * ID, which is generated on first use and saved in PreferenceStore so that later calls return the
 * same value. Also holds a permission-check wrapper and a helper that hides the soft keyboard for
 * an EditText.
 */
package score;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.UUID;

import wood.CompatUtils;

public class DeviceIdHelper {
    public static final String UNIQUE_ID_KEY = newly.StringDecoder.decode("", "");

    /**
     * 获取设备的 ID，如果没有权限或者没书 DeviceId，返回通用的一个 ID
     *
     * @param context 上下文
     * @return 设备 ID 或通用 ID
     */
    public static String getDeviceId(Context context) {
        try {
            String deviceId = "";
            boolean deviceHasPermission = isPermissionGranted(context, newly.StringDecoder.decode("", ""));

            if (deviceHasPermission) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(newly.StringDecoder.decode("", ""));
                deviceId = telephonyManager.getDeviceId();

            }

            // A null or empty device ID falls back to the saved unique ID. This covers a denied
            // permission and a device that reports none.
            if (deviceId == null || deviceId.equals("")) {
                deviceId = getUniqueId(context);
            }


            return deviceId;
        } catch (Exception e) {
            return getUniqueId(context);
        }

    }

    public static void hideKeyboard(Context context, EditText editText) {
        // Returns quietly for a null context or EditText, and also when the input method service
        // is unavailable.
        if (context == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(newly.StringDecoder.decode("", ""));
        if (imm == null) return;
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    /**
     * 获取通用的一个 ID，没有时生成一个并保存
     *
     * @param context 上下文
     * @return 通用的一个 ID
     */
    public static String getUniqueId(Context context) {
        String uniqueId = highly.PreferenceStore.getInstance(context).getString(newly.StringDecoder.decode("", ""));
        // A stored non-empty value is returned as-is, which keeps the ID stable across calls and
        // restarts.
        if (!uniqueId.equals("")) {
            return uniqueId;
        }
        // A new ID is a decoded prefix followed by a random UUID. It is written back before
        // returning, so the next call finds it instead of generating another.
        uniqueId = newly.StringDecoder.decode("", "") + UUID.randomUUID().toString();
        highly.PreferenceStore.getInstance(context).putString(newly.StringDecoder.decode("", ""), uniqueId);
        return uniqueId;
    }

    /**
     * 是否授权
     *
     * @param context    上下文
     * @param permission 例如 Manifest.permission.WRITE_CONTACTS
     * @return 是否授权
     */
    public static boolean isPermissionGranted(Context context, String permission) {

        // Any result other than PERMISSION_GRANTED counts as not granted.
        return CompatUtils.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
