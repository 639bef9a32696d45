/*
 * JetSelf wrapper: setResultCallback immediately sends a request with no values and hands the raw
 * response to the callback, and setStatusListener immediately runs the tutee session fetch.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DataRequest extends JetSelf {

    public DataRequest(Context context) {
        super(context);
    }

    public void setResultCallback(ByMexican callback) {
        send(RAW, callback);
    }

    public void setStatusListener(science.JetSelf callback) {
        tutee(callback);
    }
}
