package village;

import android.content.Context;
import android.text.TextUtils;

/**
 * 验证码：CaptchaManager 在注册、找回密码处的名字；验证通过时把 validate 交给监听。
 */
public class CaptchaHelper {

    public interface OnVerifyListener {
        void onVerified(String token);
    }

    public interface Listener {
        void onVerify(String validate);
    }

    public CaptchaManager manager;

    public CaptchaHelper(Context context, String captchaId, OnVerifyListener listener) {
        manager = new CaptchaManager(context, captchaId, token -> {
            if (!TextUtils.isEmpty(token)) {
                listener.onVerified(token);
            }
        });
    }

    public CaptchaHelper(Context context, String captchaId, Listener listener) {
        this(context, captchaId, (OnVerifyListener) listener::onVerify);
    }

    public void release() {
        manager.release();
    }

    public void destroy() {
        manager.release();
    }
}
