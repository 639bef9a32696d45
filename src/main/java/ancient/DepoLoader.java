/*
 * JetSelf wrapper: load forwards to deviation, which sends page, start and end in that order with
 * a raw-response callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DepoLoader extends JetSelf {

    public DepoLoader(Context context) {
        super(context);
    }

    public void load(Context context, int page, String start, String end, ByMexican callback) {
        deviation(context, page, start, end, callback);
    }
}
