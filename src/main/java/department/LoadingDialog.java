/*
 * Wraps one util.LoadingDialog: display and create both build it through
 * util.LoadingDialog.create, and isShowing and setCancelable act on that wrapped dialog. The
 * inherited static show and dismiss act on util.LoadingDialog's shared instance instead.
 */
package department;

import android.content.Context;

/**
 * 加载中的对话框：util.LoadingDialog 在这些调用方的名字下（同一时刻只显示一个；show / dismiss 即 {@link LoadingHelper} 的）。
 */
public class LoadingDialog extends LoadingHelper {

    public util.LoadingDialog dialog;

    public LoadingDialog(util.LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public static LoadingDialog display(Context context, CharSequence title, CharSequence content) {
        return new LoadingDialog(util.LoadingDialog.create(context, title, content));
    }

    public static LoadingDialog create(Context context, CharSequence title, CharSequence content) {
        return display(context, title, content);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
