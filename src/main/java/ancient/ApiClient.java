/*
 * Collects assorted request names over ancient.JetSelf. Several pass their arguments to send with
 * the RAW kind, get uses DATA, prepare delegates to tutee, requestInfo delegates to arnica, and
 * the static getToken returns doings().
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class ApiClient extends JetSelf {

    public ApiClient(Context context) {
        super(context);
    }

    public void exchangeCoupon(int couponId, ByMexican callback) {
        send(RAW, callback, couponId);
    }

    public void fetchBankList(ByMexican callback) {
        send(RAW, callback);
    }

    public void get(Context context, String url, ByMexican callback) {
        send(DATA, callback, url);
    }

    public void prepare(science.JetSelf callback) {
        tutee(callback);
    }

    public void queryDepositOrder(Object memberId, Object transactionId, Object paymentType, ByMexican callback) {
        send(RAW, callback, memberId, transactionId, paymentType);
    }

    public void request(String name, ByMexican callback) {
        send(RAW, callback, name);
    }

    public void requestInfo(int type, ByMexican callback) {
        arnica(type, callback);
    }

    /**
     * Its body is identical to request's.
     */
    public void requestWithFallback(String name, ByMexican callback) {
        send(RAW, callback, name);
    }

    /**
     * Static, so it can be called without building a request object.
     */
    public static String getToken() {
        return doings();
    }
}
