/*
 * Copies extra into the password and starts the account login; show's argument is ignored, and
 * dismiss only clears flags, so the callback can still fire.
 */
package orientation;

import android.app.Activity;

/**
 * 静默登录：以记下的账户与凭据（extra）向服务器登录，结果交给登录回调；LoginHelper 在登录管理处的名字。
 */
public class LoginDialog extends LoginHelper {

    public String displayName = "";
    public String extra = "";
    public boolean autoLogin = false;
    public boolean silent = false;

    public LoginDialog(Activity activity) {
        super(activity);
    }

    public void show(boolean start) {
        password = extra;
        loading = true;
        active = true;
        loginWithAccount();
    }

    public void dismiss() {
        stop();
    }
}
