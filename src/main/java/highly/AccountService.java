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

    /** 发送重置密码验证码。 */
    public void sendResetCode(Activity host, String phone, RequestCallback callback) {
        new dry.AccountApi().sendVerificationCode(host, phone, 1, callback);
    }

    /** 校验重置密码验证码，成功时交回服务器给的结果。 */
    public void verifyResetCode(Activity host, String phone, String code, RequestCallback callback) {
        new dry.AccountApi().validateResetCaptcha(host, phone, code, callback);
    }

    /** 以验证结果重置密码。 */
    public void resetPassword(Activity host, String phone, String password, String code, RequestCallback callback) {
        new dry.AccountApi().resetPassword(host, phone, code, password, callback);
    }

    /** 重新获取用户信息：以手机号和密码重新登录，服务器的回答交给 callback。 */
    public void requestUserInfo(Activity host, String phone, String password, boolean refresh, boolean kycRequired, RequestCallback callback) {
        new dry.AccountApi().login(host, phone, password, callback);
    }

    /** 实名认证：把客户的真实姓名和证件号发给服务器，服务器答的认证状态交给 callback。 */
    public void submitKyc(Activity host, String customerUuid, String realName, String idNumber, RequestCallback callback) {
        new dry.AccountApi().submitKyc(host, customerUuid, realName, idNumber, callback);
    }

    /** 联系客服：打开意见反馈页。 */
    public void openCustomerService(Activity host) {
        dry.PageNavigator.openFeed(host);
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
