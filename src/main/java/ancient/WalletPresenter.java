/*
 * Forwards a wallet submission to the inherited tomogram in the order type, extra, content,
 * amount, text, callback; no request is built in this class.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

import watch.delivery.service.worried.ModestCoffee;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class WalletPresenter extends JetSelf {

    public WalletPresenter(Context context) {
        super(context);
    }

    public void submit(ModestCoffee.WalletType type, String extra, String content, int amount, String text, ByMexican callback) {
        tomogram(type, extra, content, amount, text, callback);
    }
}
