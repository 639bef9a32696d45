/*
 * Narrows CaptchaDialog to two listener shapes, routes both into its OnVerifyListener constructor,
 * and adds destroy as another name for release.
 */
package village;

import android.content.Context;

/**
 * 验证码：{@link CaptchaDialog}（CaptchaManager）在注册、找回密码处的名字；验证通过时把 validate 交给监听。
 */
public class CaptchaHelper extends CaptchaDialog {

    public interface OnVerifyListener extends CaptchaDialog.OnVerifyListener {
    }

    public interface Listener {
        void onVerify(String validate);
    }

    public CaptchaHelper(Context context, String captchaId, OnVerifyListener listener) {
        // This interface extends the parent's, so a plain cast picks that constructor and no
        // adapter is needed.
        super(context, captchaId, (CaptchaDialog.OnVerifyListener) listener);
    }

    public CaptchaHelper(Context context, String captchaId, Listener listener) {
        // The method reference adapts onVerify so the token reaches Listener.
        super(context, captchaId, (CaptchaDialog.OnVerifyListener) listener::onVerify);
    }

    public void destroy() {
        release();
    }
}
