/*
 * JetSelf wrapper: createOrder sends type, productId, amount, payAmount, recommended and extra
 * with a raw-response callback; loadRecommendList sends productId and amount and returns the data
 * object; setOrderScene reports an event with no callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

import watch.delivery.service.worried.ModestCoffee;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DepositService extends JetSelf {

    public DepositService(Context context) {
        super(context);
    }

    public void createOrder(ModestCoffee.WalletType type, String productId, Object amount, Object payAmount, Object recommended, String extra, ByMexican callback) {
        send(RAW, callback, type, productId, amount, payAmount, recommended, extra);
    }

    public void loadRecommendList(Context context, String productId, String amount, ByMexican callback) {
        send(DATA, callback, productId, amount);
    }

    public void setOrderScene(int event) {
        enthrallment(event);
    }
}
