/*
 * loadQuestions posts the paging arguments through AccountApi and turns the answer into a
 * RecordList. getRiskResult posts a risk id using the app context and passes the answer object on
 * unchanged.
 */
package virus;

import android.content.Context;

import highly.RequestCallback;

import infection.AccountApi;

/**
 * 风险评估题目请求：按页取题，应答的题目数组转成 RecordList（每题一条记录）交给回调。
 */
public class RiskLoader {

    public void loadQuestions(Context context, int plId, int pageSize, long stamp, String keyword, RequestCallback callback) {
        new AccountApi().post(context, AccountApi.params("" + plId, "" + pageSize, "" + stamp, keyword), obj -> {
            demonstration.RecordList questions = new demonstration.RecordList();
            // If the array is missing, the whole object is used instead, so addItems always has
            // something to read.
            Object data = obj.optJSONArray(newly.StringDecoder.decode("", "")) != null ? obj.optJSONArray(newly.StringDecoder.decode("", "")) : obj;
            episode.JsonHelper.addItems(questions, data);
            return questions;
        }, callback);
    }

    public void getRiskResult(int riskId, RequestCallback callback) {
        // Uses ResUtils' context rather than a caller's, so no screen needs to be passed in.
        new AccountApi().post(suffer.ResUtils.getContext(), AccountApi.params("" + riskId), obj -> obj, callback);
    }
}
