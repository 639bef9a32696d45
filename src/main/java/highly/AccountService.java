package highly;

import android.app.Activity;

/**
 * 登录服务：密码登录与登录验证码，经 dry.AccountApi 发给服务器。
 */
public class AccountService {
    public static AccountService instance = new AccountService();

    public static AccountService getInstance() {
        return instance;
    }

    public interface CodeCallback {
        void onError(String code, String message);

        void onSuccess();

        void onSkip();
    }

    public void passwordLogin(Activity host, String phone, String password, RequestCallback callback) {
        new dry.AccountApi().login(host, phone, password, callback);
    }

    /** 不要求验证时跳过；否则发送验证码，结果交给 callback。 */
    public void requestCode(Activity host, String phone, String scene, boolean check, final CodeCallback callback) {
        if (!check) {
            callback.onSkip();
            return;
        }
        new dry.AccountApi().sendVerificationCode(host, phone, 0, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
