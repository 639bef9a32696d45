package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DepositListLoader extends JetSelf {

    public DepositListLoader(Context context) {
        super(context);
    }

    public void load(Object tag, int status, int page, String start, String end, ByMexican callback) {
        send(LIST, callback, tag, status, page, start, end);
    }
}
