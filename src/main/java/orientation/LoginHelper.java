package orientation;

import android.app.Activity;

import highly.AppConfig;
import highly.LoginManager;
import highly.RequestCallback;

/**
 * 登录页的登录：以手机号或账户与密码向服务器登录，结果交给登录回调（失败时给应答的状态码）；
 * 登录成功时记下手机号与（记住密码时的）密码，并把会话交给 highly.AppConfig：已登录、应答给的 token、用户 id 与账户、密码。
 */
public class LoginHelper {

    public Activity activity;
    public state.LoginCallback callback;
    public String account = "";
    public String phone = "";
    public String password = "";
    public boolean loading = false;
    public boolean active = false;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(state.LoginCallback callback) {
        this.callback = callback;
    }

    public void loginWithPhone(boolean byPassword) {
        login(phone);
    }

    public void loginWithAccount() {
        login(account);
    }

    public final void login(final String user) {
        new infection.AccountApi().login(activity, user, password, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                loading = false;
                LoginManager.getInstance().savePassword(user, password);
                AppConfig session = AppConfig.getInstance();
                session.token = String.valueOf(data);
                session.userId = user;
                session.loggedIn = true;
                session.saveLogin(user, password);
                if (callback != null) {
                    callback.onLoginSuccess(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                loading = false;
                if (callback != null) {
                    int status;
                    try {
                        status = Integer.parseInt(code);
                    } catch (NumberFormatException e) {
                        status = 1;
                    }
                    callback.onLoginFailed(status, message);
                }
            }
        });
    }

    /** Signs in again with the last phone and its remembered password (the settings page's sign-in item). */
    public void start(Activity activity, state.LoginCallback callback) {
        this.activity = activity;
        setCallback(callback);
        phone = LoginManager.getInstance().getLastPhone();
        password = LoginManager.getInstance().getPassword(phone);
        loading = true;
        loginWithPhone(true);
    }

    public void goBack(Activity activity, int fromMode) {
        activity.finish();
    }

    public void stop() {
        active = false;
        loading = false;
    }

    public void release() {
        callback = null;
    }
}
