/*
 * JetSelf wrapper with four calls: requestAddress sends order then code, requestCryptoTypes sends
 * no values, and requestOrderInfo sends order, each returning the raw response.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

import watch.delivery.service.worried.ModestCoffee;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DepositPresenter extends JetSelf {

    public DepositPresenter(Context context) {
        super(context);
    }

    public void requestAddress(Object order, String code, ByMexican callback) {
        send(RAW, callback, order, code);
    }

    public void requestCryptoTypes(ByMexican callback) {
        send(RAW, callback);
    }

    public void requestOrderInfo(Object order, ByMexican callback) {
        send(RAW, callback, order);
    }

    /**
     * Delegates to tomogram, which sends type, extra, content, amount and text in that order; type
     * goes out as its toString() text.
     */
    public void submitFeedback(ModestCoffee.WalletType type, String extra, String content, int amount, String text, ByMexican callback) {
        tomogram(type, extra, content, amount, text, callback);
    }
}
