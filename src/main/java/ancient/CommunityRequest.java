/*
 * JetSelf wrapper: sendLike sends id and then like, both as decimal text, and passes the raw
 * response to the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class CommunityRequest extends JetSelf {

    public CommunityRequest(Context context) {
        super(context);
    }

    public void sendLike(Context context, int id, int like, ByMexican callback) {
        send(RAW, callback, id, like);
    }
}
