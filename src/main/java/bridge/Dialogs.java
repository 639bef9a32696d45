/*
 * Static aliases over MessageDialog. Five methods take a title and message and return
 * MessageDialog.create's result. showError passes only a message to showMessage, and createTip
 * builds from resource ids.
 */
package bridge;

import android.app.Activity;

/**
 * 消息弹窗：{@link MessageDialog} 在这些调用方的名字下（showError 直接显示）。
 */
public class Dialogs {

    public static MessageDialog create(Activity activity, String title, String message) { return MessageDialog.create(activity, title, message); }

    public static MessageDialog createAlert(Activity activity, String title, String message) { return MessageDialog.create(activity, title, message); }

    public static MessageDialog createPrompt(Activity activity, String title, String message) { return MessageDialog.create(activity, title, message); }

    public static MessageDialog message(Activity activity, String title, String message) { return MessageDialog.create(activity, title, message); }

    public static MessageDialog showAlert(Activity activity, String title, String message) { return MessageDialog.create(activity, title, message); }

    /**
     * Returns nothing, so whatever MessageDialog.showMessage does with the message is the whole
     * effect.
     */
    public static void showError(Activity activity, String message) { MessageDialog.showMessage(activity, message); }

    /**
     * The three ids are passed in title, content, button order, so callers must keep that order.
     */
    public static MessageDialog createTip(Activity activity, int title, int content, int btn) { return MessageDialog.createFromResources(activity, title, content, btn); }
}
