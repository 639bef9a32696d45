package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class WithdrawRecordLoader extends JetSelf {

    public WithdrawRecordLoader(Context context) {
        super(context);
    }

    public void loadRecords(Context context, int status, int page, String start, String end, ByMexican callback) {
        send(LIST, callback, status, page, start, end);
    }
}
