/*
 * JetSelf wrapper for two paged history queries: requestTradeHistory sends page, type, status,
 * kind, start and end, and requestWalletHistory sends wallet, page, start and end; both forward
 * raw responses.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class FundingRequester extends JetSelf {

    public FundingRequester(Context context) {
        super(context);
    }

    public void requestTradeHistory(int page, String type, String status, String kind, Object start, String end, ByMexican callback) {
        send(RAW, callback, page, type, status, kind, start, end);
    }

    public void requestWalletHistory(Context context, String wallet, int page, Object start, String end, ByMexican callback) {
        send(RAW, callback, wallet, page, start, end);
    }
}
