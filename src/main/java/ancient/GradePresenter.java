/*
 * checkConnection and retryConnection both run tutee, which overwrites the shared static session
 * before reporting; loadGradeRewards sends page then pageSize, and requestPage sends page then
 * type, each passing the raw response to the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 等级页的请求对象 ancient.JetSelf 在等级奖励、等级券页处的名字：先取会话（checkConnection / retryConnection），
 * 再按页取奖励记录或某类券。
 */
public class GradePresenter extends JetSelf {

    public GradePresenter(Context context) {
        super(context);
    }

    public void checkConnection(science.JetSelf callback) {
        tutee(callback);
    }

    public void retryConnection(science.JetSelf callback) {
        tutee(callback);
    }

    public void loadGradeRewards(int page, int pageSize, ByMexican callback) {
        send(RAW, callback, page, pageSize);
    }

    public void requestPage(int page, String type, ByMexican callback) {
        send(RAW, callback, page, type);
    }
}
