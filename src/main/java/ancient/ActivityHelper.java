/*
 * Subclass of ancient.JetSelf that only passes the context to its constructor.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class ActivityHelper extends JetSelf {

    public ActivityHelper(Context context) {
        super(context);
    }
}
