/*
 * JetSelf wrapper: loadData sends url and returns the reply's array through LIST, or null if it is
 * absent, while logClick reports an event with no callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class Presenter extends JetSelf {

    public Presenter(Context context) {
        super(context);
    }

    public void loadData(Object url, ByMexican callback) {
        send(LIST, callback, url);
    }

    public void logClick(int event) {
        enthrallment(event);
    }
}
