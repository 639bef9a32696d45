/*
 * Posts the type id, time stamp, page and size through AccountApi, and the whole answer object
 * goes to the callback unchanged.
 */
package virus;

import android.content.Context;

import highly.RequestCallback;

import infection.AccountApi;

/**
 * 历史行情请求：按品种、时间点与页取历史报价，经 AccountApi 发往 ServerConfig 的 baseUrl，
 * 交出整个应答（HistoryQuotationResponse 的 JSON）。
 */
public class QuotationRepository {

    public void requestHistory(Context context, int typeId, int timeStamp, int page, int size, RequestCallback callback) {
        // Each number is sent as text, so page 3 goes out as "3"; the identity parser leaves all
        // reading to the caller.
        new AccountApi().post(context, AccountApi.params("" + typeId, "" + timeStamp, "" + page, "" + size), obj -> obj, callback);
    }
}
