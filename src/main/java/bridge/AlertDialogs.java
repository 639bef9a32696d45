/*
 * Builds a one-button dialog through CommonDialog's builder from a title, message and button text.
 */
package bridge;

import android.app.Activity;

import highly.CommonDialog;

/**
 * 一个按钮的提示框：标题、正文和确认按钮（{@link CommonDialog}）。
 */
public class AlertDialogs {

    public static CommonDialog create(Activity activity, String title, String message, String button) {
        return new CommonDialog.Builder().setTitle(title).setMessage(message).setButtonText(button).build(activity);
    }
}
