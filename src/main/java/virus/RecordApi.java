package virus;

import android.content.Context;

import highly.RequestCallback;

import infection.AccountApi;

/**
 * 交易记录请求：按页与日期范围取历史成交与资金流水，经 AccountApi 发往 ServerConfig 的 baseUrl。
 * 历史成交交出应答里的记录数组，资金流水交出整个应答（FundingDetailsResponse 的 JSON）。
 */
public class RecordApi {

    public void fetchHistory(Context context, String filterKey, int page, String startDate, String endDate, RequestCallback callback) {
        new AccountApi().post(context, AccountApi.params(filterKey, "" + page, startDate, endDate),
                obj -> obj.optJSONArray(newly.StringDecoder.decode("", "")) != null ? obj.optJSONArray(newly.StringDecoder.decode("", "")) : obj, callback);
    }

    public void getTradeRecords(int page, String type, String status, String kind, String startDate, String endDate, RequestCallback callback) {
        new AccountApi().post(suffer.ResUtils.getContext(), AccountApi.params("" + page, type, status, kind, startDate, endDate), obj -> obj, callback);
    }

    /** The points history (israeli.HistoryFragment): the whole answer, PredictIncreasingly's JSON. */
    public void query(int page, String startDate, String endDate, String queryStart, String queryEnd, RequestCallback callback) {
        new AccountApi().post(suffer.ResUtils.getContext(), AccountApi.params("" + page, startDate, endDate, queryStart, queryEnd), obj -> obj, callback);
    }

    /** The trade record list: page, product code, order, market, period, date range and type. */
    public void getHistoryRecords(int page, String code, String sortOrder, String market, String period, String startDate, String endDate, String sortType, RequestCallback callback) {
        new AccountApi().post(suffer.ResUtils.getContext(), AccountApi.params("" + page, code, sortOrder, market, period, startDate, endDate, sortType), obj -> obj, callback);
    }

    /** The win/loss history: page, category, section, date filter, date range and keywords. */
    public void queryHistoryRecords(int page, String categoryId, String sectionId, String dateFilter, String startDate, String endDate, String keywords, RequestCallback callback) {
        new AccountApi().post(suffer.ResUtils.getContext(), AccountApi.params("" + page, categoryId, sectionId, dateFilter, startDate, endDate, keywords), obj -> obj, callback);
    }

    /** The trade history: page, search, the two filters and the date range. */
    public void getHistoryRecords(int page, String search, String filterThree, String startDate, String endDate, String filterTwo, RequestCallback callback) {
        new AccountApi().post(suffer.ResUtils.getContext(), AccountApi.params("" + page, search, filterThree, startDate, endDate, filterTwo), obj -> obj, callback);
    }

    /** The commission history: page, business name, account, business id, date range and bank. */
    public void requestHistory(int page, String businessName, String accountNumber, String businessId, String startDate, String endDate, String bank, RequestCallback callback) {
        new AccountApi().post(suffer.ResUtils.getContext(), AccountApi.params("" + page, businessName, accountNumber, businessId, startDate, endDate, bank), obj -> obj, callback);
    }
}
