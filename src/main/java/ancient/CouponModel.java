/*
 * JetSelf wrapper: cancel, exchange and loadDetail each send couponId as their single value and
 * pass the raw response on, while setStateListener runs tutee to refresh the shared session.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class CouponModel extends JetSelf {

    public CouponModel(Context context) {
        super(context);
    }

    public void cancel(int couponId, ByMexican callback) {
        send(RAW, callback, couponId);
    }

    public void exchange(int couponId, ByMexican callback) {
        send(RAW, callback, couponId);
    }

    public void loadDetail(int couponId, ByMexican callback) {
        send(RAW, callback, couponId);
    }

    public void setStateListener(science.JetSelf callback) {
        tutee(callback);
    }
}
