/*
 * JetSelf wrapper with three calls: init runs the tutee session fetch, request sends no values,
 * and loadPage sends page then type; both send calls return the raw response.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class CouponLoader extends JetSelf {

    public CouponLoader(Context context) {
        super(context);
    }

    public void init(science.JetSelf callback) {
        tutee(callback);
    }

    public void request(ByMexican callback) {
        send(RAW, callback);
    }

    public void loadPage(int page, String type, ByMexican callback) {
        send(RAW, callback, page, type);
    }
}
