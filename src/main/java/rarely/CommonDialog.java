/*
 * Subclasses highly.CommonDialog: create builds a two-button box from string resource ids,
 * showMessage builds a one-button notice, and onClick turns the tapped button into action_btn_pos
 * or action_btn_neg for the listener.
 */
package rarely;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import hyh.ph.bn.R;

/**
 * 确认框：highly.CommonDialog 在登录页的名字；一段内容与确认、取消两个按钮，点击以 action_btn_pos / action_btn_neg 交给监听。
 */
public class CommonDialog extends highly.CommonDialog {

    public CommonDialog(Context context, Builder builder) {
        super(context, builder);
    }

    public static CommonDialog create(Context context, int message, int positive, int negative,
                                      department.OnButtonClickListener listener) {
        Builder builder = new Builder();
        builder.setMessage(context.getString(message));
        builder.setButton1Text(context.getString(positive));
        builder.setButton2Text(context.getString(negative));
        CommonDialog dialog = new CommonDialog(context, builder);
        dialog.setOnButtonClickListener(listener);
        return dialog;
    }

    public static void showMessage(Activity activity, String message) {
        Builder builder = new Builder();
        builder.setMessage(message);
        // No listener is set, so a click on the single button falls to the dismiss branch of
        // onClick.
        builder.setButton1Text(activity.getString(R.string.btn_know));
        new CommonDialog(activity, builder).show();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            // Without a listener, any button just closes the box; with one, the box is not
            // dismissed here.
            dismiss();
        } else if (v.getId() == R.id.tv_dialog_btn1) {
            listener.onTitleBarClick(R.id.action_btn_pos);
        } else {
            // Any view other than tv_dialog_btn1 counts as the negative button.
            listener.onTitleBarClick(R.id.action_btn_neg);
        }
    }
}
