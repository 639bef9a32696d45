/*
 * JetSelf wrapper for paged record queries, all with raw responses: queryRecordHistory sends page,
 * keyword and cursor, the short queryRecordList sends page only, and the long overload sends page,
 * type, keyword and cursor.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class RecordRequester extends JetSelf {

    public RecordRequester(Context context) {
        super(context);
    }

    public void queryRecordHistory(Context context, int page, String keyword, String cursor, ByMexican callback) {
        send(RAW, callback, page, keyword, cursor);
    }

    public void queryRecordList(Context context, int page, ByMexican callback) {
        send(RAW, callback, page);
    }

    /**
     * Java picks this overload by argument count; here type is the second value sent.
     */
    public void queryRecordList(Context context, int page, String type, String keyword, String cursor, ByMexican callback) {
        send(RAW, callback, page, type, keyword, cursor);
    }
}
