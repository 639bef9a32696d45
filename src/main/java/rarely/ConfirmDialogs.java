/*
 * Builds two-button boxes and turns the tapped button into action_btn_pos or action_btn_neg. Each
 * confirm overload wraps its listener in the next kind and ends in create, so every path dismisses
 * the box first and then reports.
 */
package rarely;

import android.app.Activity;

import department.OnDialogClickListener;

import highly.CommonDialog;

import hyh.ph.bn.R;

/**
 * 两个按钮的确认框（{@link CommonDialog}）：点确认报 action_btn_pos，点另一个报 action_btn_neg，报后关闭。
 */
public class ConfirmDialogs {

    public static CommonDialog create(Activity activity, String title, String message, String positive, String negative, final OnDialogClickListener listener) {
        final CommonDialog dialog = new CommonDialog.Builder().setTitle(title).setMessage(message)
                .setButtonText(positive).setButton2Text(negative).build(activity);
        dialog.setOnButtonClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(int id) {
                // The box is already closed when the listener runs.
                dialog.dismiss();
                // listener is called without a null check, so it must not be null; any id other
                // than tv_dialog_btn1 reports action_btn_neg.
                listener.onClick(id == R.id.tv_dialog_btn1 ? R.id.action_btn_pos : R.id.action_btn_neg);
            }
        });
        return dialog;
    }

    /** The same box with the app's confirm and back buttons. */
    public static CommonDialog confirm(Activity activity, String title, String message, final department.TitleBarClickListener listener) {
        // The buttons show the app's btn_ok and btn_back strings.
        return create(activity, title, message, activity.getString(R.string.btn_ok), activity.getString(R.string.btn_back), new OnDialogClickListener() {
            @Override
            public void onClick(int id) {
                listener.onTitleBarClick(id);
            }
        });
    }

    public static CommonDialog confirm(Activity activity, String title, String message, final department.OnActionClickListener listener) {
        return confirm(activity, title, message, new department.TitleBarClickListener() {
            @Override
            public void onTitleBarClick(int id) {
                // The mapped id passes on unchanged, so onActionClick also receives action_btn_pos
                // or action_btn_neg.
                listener.onActionClick(id);
            }
        });
    }
}
