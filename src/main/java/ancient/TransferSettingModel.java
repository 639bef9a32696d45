/*
 * JetSelf wrapper: loadSetting sends no values and returns the data object, saveSetting sends
 * three strings and then checked, and updateMode sends checked alone. Both save calls return the
 * raw response, and checked goes out as the text true or false.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class TransferSettingModel extends JetSelf {

    public TransferSettingModel(Context context) {
        super(context);
    }

    public void loadSetting(Context context, ByMexican callback) {
        send(DATA, callback);
    }

    public void saveSetting(Context context, String first, String second, String third, boolean checked, ByMexican callback) {
        send(RAW, callback, first, second, third, checked);
    }

    public void updateMode(Context context, boolean checked, ByMexican callback) {
        send(RAW, callback, checked);
    }
}
