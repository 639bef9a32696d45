package be;

import android.app.Activity;

/** The confirm dialogs ({@link DialogHelper}) under the name the chat list uses. */
public class DialogUtils extends DialogHelper {

    public static void showConfirm(Activity activity, String content, String title, department.ClickCallback callback) {
        showConfirmDialog(activity, content, title, (department.ActionCallback) callback::onClick);
    }
}
