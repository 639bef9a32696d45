/*
 * JetSelf wrapper: load sends a request with no values and hands the raw response to the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DeviceLoader extends JetSelf {

    public DeviceLoader(Context context) {
        super(context);
    }

    public void load(ByMexican callback) {
        send(RAW, callback);
    }
}
