/*
 * JetSelf wrapper: request sends no values and forwards the raw response, while setListener runs
 * tutee to refresh the shared session.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class JsBridge extends JetSelf {

    public JsBridge(Context context) {
        super(context);
    }

    public void request(ByMexican callback) {
        send(RAW, callback);
    }

    public void setListener(science.JetSelf callback) {
        tutee(callback);
    }
}
