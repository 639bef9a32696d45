package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DepositListRequest extends JetSelf {

    public DepositListRequest(Context context) {
        super(context);
    }

    public void requestList(Context context, int size, int page, String title, String subtitle, ByMexican callback) {
        send(LIST, callback, size, page, title, subtitle);
    }
}
