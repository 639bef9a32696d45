/*
 * load sends a RAW request with no callback and no arguments; getUrl returns the inherited static
 * doings value.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class WebLoader extends JetSelf {

    public WebLoader(Context context) {
        super(context);
    }

    public void load() {
        send(RAW, null);
    }

    public static String getUrl() {
        return doings();
    }
}
