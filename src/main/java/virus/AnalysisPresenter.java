/*
 * Posts the ids and the page number through AccountApi with CommunityChartRequest's LIST parser,
 * and the parsed answer goes to the callback.
 */
package virus;

import android.app.Activity;

import highly.RequestCallback;

/**
 * 首页的图表分析列表：按自选品种的 id 串分页请求，应答里的列表（demonstration.RecordList）交给回调。
 */
public class AnalysisPresenter {

    public void loadList(Activity activity, String ids, int page, RequestCallback callback) {
        // The page is sent as text, so page 2 goes out as "2".
        new infection.AccountApi().post(activity, infection.AccountApi.params(ids, String.valueOf(page)),
                infection.CommunityChartRequest.LIST, callback);
    }
}
