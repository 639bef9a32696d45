/*
 * JetSelf wrapper: receive sends id through String.valueOf, so a null id goes out as the text
 * null.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class CouponApi extends JetSelf {

    public CouponApi(Context context) {
        super(context);
    }

    public void receive(Object id, ByMexican callback) {
        send(RAW, callback, id);
    }
}
