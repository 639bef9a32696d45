/*
 * Wraps JetSelf: getAuthInfo hands the callback the raw response, while verify sends tokenId as
 * its only value and hands back the response's data object.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class AuthApi extends JetSelf {

    public AuthApi(Context context) {
        super(context);
    }

    public void getAuthInfo(ByMexican callback) {
        send(RAW, callback);
    }

    public void verify(Context context, String tokenId, ByMexican callback) {
        send(DATA, callback, tokenId);
    }
}
