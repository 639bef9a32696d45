/*
 * JetSelf wrapper: add and remove each send one value with no callback, so outcomes are never
 * reported; ids goes out as its toString text.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class SelfQuoteStore extends JetSelf {

    public SelfQuoteStore(Context context) {
        super(context);
    }

    public void add(int id) {
        send(RAW, null, id);
    }

    public void remove(Object ids) {
        send(RAW, null, ids);
    }
}
