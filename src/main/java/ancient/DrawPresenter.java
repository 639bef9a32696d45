/*
 * JetSelf wrapper: checkDrawStatus and loadDrawInfo send no values and forward raw responses,
 * checkFee sends money and returns the data object, and setSceneType reports an event with no
 * callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class DrawPresenter extends JetSelf {

    public DrawPresenter(Context context) {
        super(context);
    }

    public void checkDrawStatus(Context context, ByMexican callback) {
        send(RAW, callback);
    }

    public void checkFee(Context context, String money, ByMexican callback) {
        send(DATA, callback, money);
    }

    public void loadDrawInfo(Context context, ByMexican callback) {
        send(RAW, callback);
    }

    public void setSceneType(int event) {
        enthrallment(event);
    }
}
