/*
 * Wraps JetSelf: request sends type and passes the raw response on, and setListener runs tutee,
 * which stores the shared session and reports an integer to the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class BankPresenter extends JetSelf {

    public BankPresenter(Context context) {
        super(context);
    }

    public void request(String type, ByMexican callback) {
        send(RAW, callback, type);
    }

    public void setListener(science.JetSelf callback) {
        tutee(callback);
    }
}
