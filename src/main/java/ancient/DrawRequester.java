/*
 * JetSelf wrapper: submit sends id as its only value and passes the raw response to the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DrawRequester extends JetSelf {

    public DrawRequester(Context context) {
        super(context);
    }

    public void submit(Context context, String id, ByMexican callback) {
        send(RAW, callback, id);
    }
}
