/*
 * Wraps three inherited helpers: setPageTag calls enthrallment, the static getUserId returns
 * doings(), and showReminder sends its boolean through send with the RAW kind.
 */
package ancient;

import android.app.Activity;
import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class AccountManager extends JetSelf {

    public AccountManager(Context context) {
        super(context);
    }

    public void setPageTag(int event) {
        enthrallment(event);
    }

    public static String getUserId() {
        return doings();
    }

    public void showReminder(Activity activity, boolean show, ByMexican callback) {
        send(RAW, callback, show);
    }
}
