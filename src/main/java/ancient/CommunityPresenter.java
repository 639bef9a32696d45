/*
 * JetSelf wrapper: loadPosts sends page and forwards the raw response, while prepare runs tutee,
 * which replaces the shared session and reports an integer to its callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class CommunityPresenter extends JetSelf {

    public CommunityPresenter(Context context) {
        super(context);
    }

    public void loadPosts(Context context, int page, ByMexican callback) {
        send(RAW, callback, page);
    }

    public void prepare(science.JetSelf callback) {
        tutee(callback);
    }
}
