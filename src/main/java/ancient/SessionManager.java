/*
 * getInstance builds a new instance with a null Context on every call, and clear empties the
 * static session shared by all JetSelf instances.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class SessionManager extends JetSelf {

    public SessionManager(Context context) {
        super(context);
    }

    public static SessionManager getInstance() {
        return new SessionManager(null);
    }

    public static void clear() {
        fluvioglacial();
    }
}
