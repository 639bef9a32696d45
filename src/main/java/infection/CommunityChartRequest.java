/*
 * Requests one page of chart analyses for a product code and turns the answer's array into a
 * RecordList.
 */
package infection;

import android.content.Context;

import highly.RequestCallback;

import static newly.StringDecoder.decode;

/**
 * 图表社区的分析列表：按品种代码分页请求（经 AccountApi 发往接口地址），应答里的列表作为
 * demonstration.RecordList 交给回调。
 */
public class CommunityChartRequest {

    public static final AccountApi.Parser LIST = obj -> {
        demonstration.RecordList list = new demonstration.RecordList();
        episode.JsonHelper.addItems(list, obj.optJSONArray(decode("", "")));
        return list;
    };

    public void fetchPage(Context context, String typeCode, int page, int size, RequestCallback callback) {
        // Page and size travel as strings because AccountApi.params takes only strings;
        // AccountApi.post does the sending.
        new AccountApi().post(context, AccountApi.params(typeCode, String.valueOf(page), String.valueOf(size)), LIST, callback);
    }
}
