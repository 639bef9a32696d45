/*
 * Overloads that adapt three listener types onto ActionDialog.showDialog's callback by method
 * reference, plus a Context form that casts its context to Activity.
 */
package be;

import android.app.Activity;
import android.content.Context;

import department.ActionCallback;
import department.OnDialogClickListener;

/**
 * 确认对话框：{@link ActionDialog#showDialog} 的名字（内容、标题、按钮回调）。
 */
public class DialogHelper {

    public static void showConfirmDialog(Activity activity, String content, String title, ActionCallback callback) {
        ActionDialog.showDialog(activity, content, title, callback);
    }

    public static void showConfirmDialog(Activity activity, String content, String title, OnDialogClickListener listener) {
        // The bound method reference evaluates listener here, so a null listener throws
        // NullPointerException before the dialog is shown.
        ActionDialog.showDialog(activity, content, title, listener::onClick);
    }

    public static void showConfirmDialog(Activity activity, String content, String title, department.PrimaryPan listener) {
        ActionDialog.showDialog(activity, content, title, listener::ventrodorsal);
    }

    public static void showConfirm(Context context, String content, String title, ActionCallback callback) {
        // The cast throws ClassCastException when context is not an Activity, for example an
        // application context.
        showConfirmDialog((Activity) context, content, title, callback);
    }
}
