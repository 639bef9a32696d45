/*
 * Static entry points to the identity-verification screens. Each passes its arguments straight to
 * one JetSelf opener.
 */
package highly;

import android.app.Activity;

/**
 * 实名认证各子页面的入口：导航 highly.JetSelf 里打开同一页面的方法。
 */
public class KycNavigator {

    /**
     * Passes requestCode 0 and true as the last flag. openInfoForResult reaches a different opener
     * and uses the caller's request code.
     */
    public static void openInfo(Activity activity, int certifyType) {
        JetSelf.openBeltHeightForResult(activity, certifyType, 0, true);
    }

    /**
     * Reaches the same opener as Navigator.openKyc(activity, certifyType, requestCode).
     */
    public static void openInfoForResult(Activity activity, int certifyType, int requestCode) {
        JetSelf.openBeltHeightWithResult(activity, certifyType, requestCode);
    }

    public static void openCardForResult(Activity activity, int requestCode) {
        JetSelf.openHelpfulChild(activity, requestCode);
    }

    public static void openBackinfoForResult(Activity activity, int requestCode) {
        JetSelf.openStrongRegionForResult(activity, requestCode);
    }

    public static void openEmailForResult(Activity activity, String email, int requestCode) {
        JetSelf.openSpokesmanStandardForResult(activity, email, requestCode);
    }
}
