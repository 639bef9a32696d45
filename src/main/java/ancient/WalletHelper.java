/*
 * Wraps inherited calls: fetchBalance sends a DATA request with no arguments, both transfer
 * overloads send a RAW request with type, source and amount, and reportEvent forwards its event to
 * enthrallment.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class WalletHelper extends JetSelf {

    public WalletHelper(Context context) {
        super(context);
    }

    public void fetchBalance(Context context, ByMexican callback) {
        send(DATA, callback);
    }

    public void reportEvent(int event) {
        enthrallment(event);
    }

    public void transfer(Context context, int type, String from, double amount, ByMexican callback) {
        send(RAW, callback, type, from, amount);
    }

    /**
     * Same RAW request as the double overload, except that the amount goes out as the caller's
     * text.
     */
    public void transfer(Context context, int type, String from, String amount, ByMexican callback) {
        send(RAW, callback, type, from, amount);
    }
}
