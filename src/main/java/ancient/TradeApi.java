/*
 * JetSelf wrapper: requestHistoryList sends page, productCode, productId and direction in that
 * order and passes the raw response on.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class TradeApi extends JetSelf {

    public TradeApi(Context context) {
        super(context);
    }

    public void requestHistoryList(int page, String productCode, String productId, String direction, ByMexican callback) {
        send(RAW, callback, page, productCode, productId, direction);
    }
}
