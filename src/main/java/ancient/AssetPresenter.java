/*
 * Thin wrapper over JetSelf: requestAsset sends a request with no values and gives the callback
 * the parsed data object, and setType reports an event number through enthrallment with no
 * callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class AssetPresenter extends JetSelf {

    public AssetPresenter(Context context) {
        super(context);
    }

    public void requestAsset(Object host, ByMexican callback) {
        send(DATA, callback);
    }

    public void setType(int event) {
        enthrallment(event);
    }
}
