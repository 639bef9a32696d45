/*
 * JetSelf wrapper: addProduct and removeProducts each send a single value with no callback; ids is
 * sent as its toString text, such as "[1, 2]".
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class SelfSelectSync extends JetSelf {

    public SelfSelectSync(Context context) {
        super(context);
    }

    public void addProduct(int id) {
        send(RAW, null, id);
    }

    public void removeProducts(Object ids) {
        send(RAW, null, ids);
    }
}
