/*
 * JetSelf wrapper: fetch forwards to arnica, which sends type alone and returns the raw response.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class RequestClient extends JetSelf {

    public RequestClient(Context context) {
        super(context);
    }

    public void fetch(int type, ByMexican callback) {
        arnica(type, callback);
    }
}
