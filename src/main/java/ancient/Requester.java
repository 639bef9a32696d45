/*
 * JetSelf wrapper: fetch sends a request with no values and a raw-response callback, and request
 * runs tutee, replacing the shared session.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class Requester extends JetSelf {

    public Requester(Context context) {
        super(context);
    }

    public void fetch(ByMexican callback) {
        send(RAW, callback);
    }

    public void request(science.JetSelf callback) {
        tutee(callback);
    }
}
