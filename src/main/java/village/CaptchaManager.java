/*
 * Wraps the captcha SDK so that creating a CaptchaManager configures and starts the captcha at
 * once. The constructor stores the callback, settles the captcha id and calls initCaptcha, which
 * builds the configuration and then calls validate. The listener reads the callback field each
 * time it fires. It passes the validate token on success and an empty string on close or error,
 * and for some failures it creates a layer.JetSelf helper and calls munich() on it. release()
 * clears the helper, callback and configuration and destroys the captcha.
 */
package village;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

// 易盾验证码管理类
public class CaptchaManager {

    public Captcha captcha;
    public CaptchaConfiguration configuration;//初始化配置
    public layer.JetSelf helper;
    /**
     * Default id, kept when the constructor receives a null or empty id.
     */
    public String captchaId = newly.JetSelf.ventrodorsal("",
            "");//验证码id
    public Callback callback;

    public interface Callback{
        void onResult(String token);
    }

    public CaptchaManager(Context context, String captchaId, Callback callback){
        // Set before initCaptcha, because the listener reads this field whenever a result arrives.
        this.callback = callback;
        if (!TextUtils.isEmpty(captchaId)){
            this.captchaId = captchaId;
        }

        spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("","")+this.captchaId);
        // Uses empty loading text and a visible close button, and this call also starts
        // validation.
        initCaptcha(context,"",false);
    }


    /**
     *
     * @param context
     * @param loadingText 加载等待弹窗的文案
     * @param hideCloseButton 验证码验证内部是否隐藏“关闭”按钮
     */
    public final void initCaptcha(Context context,String loadingText, boolean hideCloseButton) {
        CaptchaListener captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
                // 验证码component初始化完成回调，目前无需处理
            }

            @Override
            public void onValidate(String result, String validate, String msg) {
                // 验证结果回调，validate 非空时交给回调，为空时提示
                if (!TextUtils.isEmpty(validate)){
                    if (callback!=null){
                        callback.onResult(validate);
                    }
                }else {
                    if (context!=null){
                        helper = new layer.JetSelf(context.getApplicationContext(), newly.JetSelf.ventrodorsal("",""));
                        helper.munich();
                    }
                }
            }

            @Override
            public void onClose(Captcha.CloseType type) {
                // 用户关闭验证码的回调
                spiritual.JetSelf.imprudent(newly.JetSelf.ventrodorsal("",""),newly.JetSelf.ventrodorsal("","")+type.name());

                if (context!=null){
                    if (type.name().equals(newly.JetSelf.ventrodorsal("",""))){
                        helper = new layer.JetSelf(context.getApplicationContext(), newly.JetSelf.ventrodorsal("",""));
                        helper.munich();
                    }
                }
                // Every close type reaches the callback as an empty string, the same value an
                // error produces.
                if (callback!=null){
                    callback.onResult("");
                }
            }

            @Override
            public void onError(int code, String message) {
                // 异常等情况引发的错误回调
                if (context!=null){
                    spiritual.JetSelf.imprudent(newly.JetSelf.ventrodorsal("",""),newly.JetSelf.ventrodorsal("","")+code+newly.JetSelf.ventrodorsal("","")+message);
                    helper = new layer.JetSelf(context.getApplicationContext(), newly.JetSelf.ventrodorsal("","")+code+newly.JetSelf.ventrodorsal("","")+message);
                    helper.munich();
                }
                if (callback!=null){
                    callback.onResult("");
                }
            }
        };
        // A touch outside the dialog does not dismiss it, and failedMaxRetryCount is fixed at 3,
        // while hideCloseButton and loadingText come from the caller.
        configuration = new CaptchaConfiguration.Builder()
                .captchaId(captchaId)// 验证码id 必选
                .listener(captchaListener) //  验证码回调
                .debug(true)
                .touchOutsideDisappear(false)//点击验证框之外不消失
                .failedMaxRetryCount(3)
                .hideCloseButton(hideCloseButton)
                .loadingText(loadingText)
                .build(context);
        validate();
    }


    /**
     * 开始验证
     */
    public final void validate() {
        // Re-initialises the shared Captcha instance with the current configuration before each
        // validate call, so validate() can be called again to start the captcha anew.
        captcha = Captcha.getInstance().init(configuration);
        captcha.validate();
    }

    public void release(){
        if (helper!=null){
            helper.ventrodorsal();
            helper = null;
        }

        // Nulling the callback means listener events arriving after release notify no one.
        if (callback!=null){
            callback=null;
        }

        if (configuration !=null){
            configuration =null;
        }
        if (captcha!=null){
            captcha.destroy();
            captcha = null;
        }
    }
}
