/*
 * Two static entry points that both pass title and message to MessageDialog.create and return its
 * dialog unchanged.
 */
package bridge;

import android.app.Activity;

/**
 * 消息弹窗：{@link MessageDialog} 在这些调用方的名字下。
 */
public class DialogFactory {

    public static MessageDialog create(Activity activity, String title, String message) { return MessageDialog.create(activity, title, message); }

    public static MessageDialog createMessageDialog(Activity activity, String title, String message) { return MessageDialog.create(activity, title, message); }
}
