/*
 * JetSelf wrapper: gsp sends oldPassword and then newPassword as request values and gives the
 * callback the raw response.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class PasswordPresenter extends JetSelf {

    public PasswordPresenter(Context context) {
        super(context);
    }

    public void gsp(Context context, String oldPassword, String newPassword, ByMexican callback) {
        send(RAW, callback, oldPassword, newPassword);
    }
}
