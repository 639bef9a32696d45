/*
 * JetSelf wrapper whose two calls both return the response's data object: loadAccountInfo sends no
 * values, and requestFee sends money and then code.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DrawRequest extends JetSelf {

    public DrawRequest(Context context) {
        super(context);
    }

    public void loadAccountInfo(Context context, ByMexican callback) {
        send(DATA, callback);
    }

    public void requestFee(Context context, String money, Object code, ByMexican callback) {
        send(DATA, callback, money, code);
    }
}
