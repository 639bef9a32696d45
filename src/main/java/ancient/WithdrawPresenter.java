/*
 * checkWithdrawState and submitWithdraw send RAW requests, the second carrying amount and then id;
 * request and setType both forward their event to the same inherited enthrallment.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class WithdrawPresenter extends JetSelf {

    public WithdrawPresenter(Context context) {
        super(context);
    }

    public void checkWithdrawState(Context context, ByMexican callback) {
        send(RAW, callback);
    }

    public void request(int event) {
        enthrallment(event);
    }

    public void setType(int event) {
        enthrallment(event);
    }

    public void submitWithdraw(Context context, String amount, String id, ByMexican callback) {
        send(RAW, callback, amount, id);
    }
}
