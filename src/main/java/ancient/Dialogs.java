/*
 * JetSelf wrapper: load and loadWith each send type alone, loadDefault sends no values, and every
 * call passes the raw response to the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class Dialogs extends JetSelf {

    public Dialogs(Context context) {
        super(context);
    }

    public void load(int type, ByMexican callback) {
        send(RAW, callback, type);
    }

    public void loadDefault(ByMexican callback) {
        send(RAW, callback);
    }

    public void loadWith(int type, ByMexican callback) {
        send(RAW, callback, type);
    }
}
