/*
 * JetSelf wrapper with two calls: clearTipState sends no values and passes the raw response
 * through, and requestTipState sends type and returns the response's data object.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class CommunityApi extends JetSelf {

    public CommunityApi(Context context) {
        super(context);
    }

    public void clearTipState(Context context, ByMexican callback) {
        send(RAW, callback);
    }

    public void requestTipState(Context context, int type, ByMexican callback) {
        send(DATA, callback, type);
    }
}
