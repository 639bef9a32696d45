/*
 * Three static aliases forwarding to MessageDialog: elaboration creates from a title and message,
 * nous calls showMessage, and shamoy calls showConfirm with a title only.
 */
package bridge;

import android.app.Activity;

/**
 * 消息弹窗的另一个名字：各成员转交 {@link MessageDialog}。
 */
public class JetSelf {

    public static MessageDialog elaboration(Activity activity, String title, String message) { return MessageDialog.create(activity, title, message); }

    public static void nous(Activity activity, String message) { MessageDialog.showMessage(activity, message); }

    public static MessageDialog shamoy(Activity activity, String title) { return MessageDialog.showConfirm(activity, title); }
}
