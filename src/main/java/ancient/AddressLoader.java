/*
 * Requests a list by calling send with the LIST kind, the single value and the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class AddressLoader extends JetSelf {

    public AddressLoader(Context context) {
        super(context);
    }

    public void loadAddresses(Context context, String value, ByMexican callback) {
        send(LIST, callback, value);
    }
}
