/*
 * JetSelf wrapper: setCallback runs tutee at once, refreshing the shared session and then
 * reporting to the callback.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class StateMonitor extends JetSelf {

    public StateMonitor(Context context) {
        super(context);
    }

    public void setCallback(science.JetSelf callback) {
        tutee(callback);
    }
}
