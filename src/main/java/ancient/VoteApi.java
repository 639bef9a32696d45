/*
 * Sends a vote as one RAW request whose arguments are the vote id, then the chosen item, with the
 * caller's callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class VoteApi extends JetSelf {

    public VoteApi(Context context) {
        super(context);
    }

    public void submit(Context context, int voteId, int item, ByMexican callback) {
        send(RAW, callback, voteId, item);
    }
}
