/*
 * Address requests: submitEdit sends the id, address, flag and three strings, and submitNew sends
 * two strings, each through send with the RAW kind and the callback.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class AddressApi extends JetSelf {

    public AddressApi(Context context) {
        super(context);
    }

    public void submitEdit(Context context, int addressId, String address, boolean issue, String first, String second, String remark, ByMexican callback) {
        // The arguments reach send in this order.
        send(RAW, callback, addressId, address, issue, first, second, remark);
    }

    public void submitNew(Context context, String initialAddress, String address, ByMexican callback) {
        send(RAW, callback, initialAddress, address);
    }
}
