/*
 * A one-method factory that forwards to ConfirmDialogs.create and returns the dialog without
 * showing it.
 */
package rarely;

import android.app.Activity;

import department.OnDialogClickListener;

import highly.CommonDialog;

/**
 * 确认框：{@link ConfirmDialogs} 在优惠券详情页处的名字（按钮用对话框自己的文字）。
 */
public class DialogFactory {

    public static CommonDialog createConfirmDialog(Activity activity, String title, String message, OnDialogClickListener listener) {
        // Both button texts are passed as empty strings.
        return ConfirmDialogs.create(activity, title, message, "", "", listener);
    }
}
