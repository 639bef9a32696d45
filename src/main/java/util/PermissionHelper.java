/*
 * Opens a brand-specific permission settings screen, falling back to the app details screen, and
 * runs runtime permission requests whose outcome reaches a Callback. The single-permission,
 * two-permission and fragment request methods store the request code and callback, ask the system
 * only when a permission is missing, and otherwise call onGranted at once. The host Activity or
 * Fragment must forward its onRequestPermissionsResult here, where the code is checked against the
 * stored one. Only one request is tracked per helper, since each new request overwrites the stored
 * code and callback.
 */
package util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import strings.StringDecoder;

public class PermissionHelper {

    /**
     * Holds -1 until a request method stores the caller's code.
     */
    public int requestCode = -1;
    public Callback callback = null;

    /**
     * 根据手机品牌启动权限界面
     */
    public static void startForBrand(Context context){
        // The lowercased brand is compared with a fixed list, and each match picks one of three
        // ways to launch a settings screen; any other brand goes straight to app details.
        String brand = Build.BRAND;
        if (TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("",""))){
            startComponentWithExtra(context);
        }else if (TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("",""))){
            startComponentWithExtra(context);
        }else if (TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("",""))){
            startIntentWithCategory(context);
        }else if (TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("",""))){
            startComponent(context);
        }else if (TextUtils.equals(brand.toLowerCase(), StringDecoder.decode("",""))){
            startComponent(context);
        }else {
            context.startActivity(appDetailsIntent(context));
        }
    }

    /**
     * 获取访问应用权限的Intent
     */
    public static Intent appDetailsIntent(Context context){
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this, and the data URI carries
        // this app's package name.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode("",""));
        intent.setData(Uri.fromParts(StringDecoder.decode("",""), context.getPackageName(), null));
        return intent;
    }
    
    /**
     * Any exception, such as no activity handling the intent, falls back to app details; that
     * fallback is not wrapped, so its own failure reaches the caller.
     */
    public static void startIntentWithCategory(Context context){
        try {
            Intent intent = new Intent(StringDecoder.decode("",""));
            intent.addCategory(StringDecoder.decode("",""));
            intent.putExtra(StringDecoder.decode("",""), context.getPackageName());
            context.startActivity(intent);
        }catch (Exception e){
            context.startActivity(appDetailsIntent(context));
        }
    }

    /**
     * Tries two explicit class names in turn, and app details only when both fail.
     */
    public static void startComponentWithExtra(Context context){
        try {
            Intent intent = new Intent(StringDecoder.decode("",""));
            intent.setClassName(StringDecoder.decode("",""),
                    StringDecoder.decode("",""));
            intent.putExtra(StringDecoder.decode("",""), context.getPackageName());
            context.startActivity(intent);
        }catch (Exception e){
            try {
                Intent intent = new Intent(StringDecoder.decode("",""));
                intent.setClassName(StringDecoder.decode("",""),
                        StringDecoder.decode("",""));
                intent.putExtra(StringDecoder.decode("",""), context.getPackageName());
                context.startActivity(intent);
            }catch (Exception e1){
                context.startActivity(appDetailsIntent(context));
            }
        }
    }

    public static void startComponent(Context context){
        try {
            Intent intent = new Intent();
            // setFlags replaces any other flags with FLAG_ACTIVITY_NEW_TASK alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringDecoder.decode("",""),
                    StringDecoder.decode("","")));
            context.startActivity(intent);
        }catch (Exception e){
            context.startActivity(appDetailsIntent(context));
        }
    }
    /**
     * Requests given permission, or reports it as granted if it is already held.
     */
    public void requestPermission(Activity activity,
                                  String permission,
                                  int requestCode,
                                  Callback callback) {
        // The code and callback are stored before the check so that a later
        // onRequestPermissionsResult can match them.
        this.requestCode = requestCode;
        this.callback = callback;
        if (!hasPermission(activity, permission)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }else if (this.callback != null){
            this.callback.onGranted();
        }
    }

    /**
     * 判断用户是否赋予了特定的权限
     */
    public boolean hasPermissions(Context context, String[] requestPermissions) {
        // Stops at the first permission not granted, and an empty array returns true.
        for (String permission : requestPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests given permissions.
     */
    public void requestPermissions(Activity activity,
                                   String permission1,
                                   String permission2,
                                   int requestCode,
                                   Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        // If either permission is missing, both are requested again, including one already held.
        if (!hasPermission(activity, permission1) || !hasPermission(activity, permission2)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission1, permission2}, requestCode);
        } else {
            if (this.callback != null) {
                this.callback.onGranted();
            }
        }
    }

    public void requestPermissions(Activity activity,
                                   String[] permissions,
                                   int requestCode,
                                   Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        // Always asks the system, even for permissions already held, so the outcome arrives only
        // through onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Handles permissions requests for activities.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result decides, so results [GRANTED, DENIED] call onGranted; an
        // empty grantResults with non-empty permissions calls onDenied.
        if (this.callback != null && permissions.length > 0 && requestCode == this.requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.callback.onGranted();
            } else {
                this.callback.onDenied();
            }
        }
    }

    /**
     * Handles permission requests for fragments.
     */
    public void requestPermission(Fragment fragment,
                                  String permission,
                                  int requestCode,
                                  Callback callback) {
        // A null or detached fragment returns quietly, without storing the code or calling the
        // callback.
        if (fragment == null || fragment.getActivity() == null) return;
        this.requestCode = requestCode;
        this.callback = callback;
        if (!hasPermission(fragment.getActivity(), permission)) {
            // Fragment.requestPermissions delivers the result to the fragment's own
            // onRequestPermissionsResult, which must forward it here.
            fragment.requestPermissions(new String[]{permission}, requestCode);
        } else {
            if (this.callback != null) {
                this.callback.onGranted();
            }
        }
    }

    /**
     * Returns <code>true</code> if the context already has permission.
     */
    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns <code>true</code> if a rationale should be shown before requesting the permission.
     */
    public boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Callback when results received.
     */
    public interface Callback {
        /**
         * onGranted can run synchronously inside a request method or later from
         * onRequestPermissionsResult, while onDenied runs only from the latter.
         */
        void onGranted();
        void onDenied();
    }
}
