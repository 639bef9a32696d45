/*
 * JetSelf wrapper whose two calls, saveList and sync, each send one value with no callback, so the
 * caller never sees a response or failure.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class OptionalSyncer extends JetSelf {

    public OptionalSyncer(Context context) {
        super(context);
    }

    public void saveList(Object list) {
        send(RAW, null, list);
    }

    public void sync(Object current) {
        send(RAW, null, current);
    }
}
