/*
 * Two request methods that each call send with the RAW kind, passing the callback and one string
 * value.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class AccountCancelPresenter extends JetSelf {

    public AccountCancelPresenter(Context context) {
        super(context);
    }

    public void cancelAccount(Context context, String code, ByMexican callback) {
        send(RAW, callback, code);
    }

    public void sendVerifyCode(Context context, String captchaId, ByMexican callback) {
        send(RAW, callback, captchaId);
    }
}
