/*
 * Asks the package manager for the app's own package with GET_SIGNATURES and returns the first
 * signature via toCharsString; any exception or empty list falls through to an empty string.
 */
package cultural;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * 应用的签名：安装包第一张签名证书的十六进制串；取不到时为空串。
 */
public class SignatureUtils {

    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                // Only the first certificate is used, so a package signed with several keys
                // reports just one of them.
                return signatures[0].toCharsString();
            }
        } catch (Exception e) {
        }
        return "";
    }
}
