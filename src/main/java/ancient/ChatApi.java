/*
 * Single JetSelf wrapper: requestChatInfo sends the int type as its decimal text and gives the
 * callback the response's data object.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class ChatApi extends JetSelf {

    public ChatApi(Context context) {
        super(context);
    }

    public void requestChatInfo(Context context, int type, ByMexican callback) {
        send(DATA, callback, type);
    }
}
