/*
 * Wraps a CaptchaManager built from a context and a captcha id, and forwards each non-empty token
 * it reports to the caller's listener. The three constructors adapt different listener shapes onto
 * the one OnVerifyListener path. Both release and close end the manager.
 */
package village;

import android.content.Context;
import android.text.TextUtils;

/**
 * 验证码：CaptchaManager 在登录、设备验证、注销账户处的名字；验证通过时把 validate 交给监听。
 */
public class CaptchaDialog {

    public interface OnVerifyListener {
        void onVerified(String captchaId);
    }

    /**
     * Both methods are default, so an implementer overrides either one; an onCaptcha left alone
     * forwards to onVerified, which does nothing unless overridden.
     */
    public interface OnCaptchaListener {
        default void onCaptcha(String code) {
            onVerified(code);
        }

        default void onVerified(String code) {
        }
    }

    public interface OnInputListener {
        void onInput(String captcha);
    }

    public CaptchaManager manager;

    public CaptchaDialog(Context context, String captchaId, OnVerifyListener listener) {
        manager = new CaptchaManager(context, captchaId, token -> {
            // Null or empty tokens are dropped, so the listener only ever sees a non-empty value.
            if (!TextUtils.isEmpty(token)) {
                listener.onVerified(token);
            }
        });
    }

    public CaptchaDialog(Context context, String captchaId, OnCaptchaListener listener) {
        // The cast selects the OnVerifyListener constructor among the three overloads.
        this(context, captchaId, (OnVerifyListener) listener::onCaptcha);
    }

    public CaptchaDialog(Context context, String captchaId, OnInputListener listener) {
        this(context, captchaId, (OnVerifyListener) listener::onInput);
    }

    public void release() {
        manager.release();
    }

    /**
     * Does the same as release.
     */
    public void close() {
        manager.release();
    }
}
