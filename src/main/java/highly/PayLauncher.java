/*
 * Hands the top-up screen's two jumps to Navigator: a placed payment's result data with its amount
 * and user id, and the page of a chosen channel.
 */
package highly;

import android.app.Activity;

/**
 * 充值页的跳转：下单后打开这笔支付的结果页，选了渠道后打开渠道的页面（都经 {@link Navigator}）。
 */
public class PayLauncher {

    public static void startPay(Activity activity, reflect.citizen.map.PaymentResult.Data data, String amount, String userId) {
        Navigator.openDataPage(activity, data, amount, userId);
    }

    public static void openChannel(Activity activity, father.JetSelf channel) {
        Navigator.openPage(activity, channel);
    }
}
