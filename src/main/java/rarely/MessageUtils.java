/*
 * Builds a content-only ActionDialog, passing null as its third argument, and shows it at once;
 * nothing is returned.
 */
package rarely;

import point.BaseActivity;

/**
 * 只有内容的提示框 {@link ActionDialog#createContentDialog} 的名字：给页面显示一条消息。
 */
public class MessageUtils {

    public static void show(BaseActivity activity, String message) {
        ActionDialog.createContentDialog(activity, message, null).show();
    }
}
