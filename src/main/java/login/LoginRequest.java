/*
 * start copies credential into the inherited password field, sets loading and active, then calls
 * loginWithAccount; cancel calls stop.
 */
package login;

import android.app.Activity;

/**
 * 注册后的登录：以账户与凭据（credential）向服务器登录，结果交给登录回调；orientation.LoginHelper 在注册页的名字。
 */
public class LoginRequest extends orientation.LoginHelper {

    public String loginName = "";
    public String credential = "";
    public boolean autoLogin = false;
    public boolean silent = false;

    public LoginRequest(Activity activity) {
        super(activity);
    }

    public void start(boolean now) {
        password = credential;
        loading = true;
        active = true;
        loginWithAccount();
    }

    public void cancel() {
        stop();
    }
}
