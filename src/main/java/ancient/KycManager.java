/*
 * JetSelf wrapper: setSource reports an event with no callback, getKycId returns the shared
 * session string, and showDepositTips sends show as true or false with a raw-response callback.
 */
package ancient;

import android.app.Activity;
import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class KycManager extends JetSelf {

    public KycManager(Context context) {
        super(context);
    }

    public void setSource(int event) {
        enthrallment(event);
    }

    public static String getKycId() {
        return doings();
    }

    public void showDepositTips(Activity activity, boolean show, ByMexican callback) {
        send(RAW, callback, show);
    }
}
