/*
 * JetSelf wrapper: check runs tutee, which stores a new session and then reports to the callback.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class StatusChecker extends JetSelf {

    public StatusChecker(Context context) {
        super(context);
    }

    public void check(science.JetSelf callback) {
        tutee(callback);
    }
}
