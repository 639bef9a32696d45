/*
 * token returns the static JetSelf session string, making no request and keeping no copy of its
 * own.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class TokenStore extends JetSelf {

    public TokenStore(Context context) {
        super(context);
    }

    public static String token() {
        return doings();
    }
}
