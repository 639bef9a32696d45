package department;

import android.app.Activity;
import android.content.Context;

/**
 * 加载中的对话框：util.LoadingDialog 在这些调用方的名字下（同一时刻只显示一个，dismiss 关掉它）。
 */
public class LoadingDialog {

    public util.LoadingDialog dialog;

    public LoadingDialog(util.LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public static void show(Activity activity) {
        util.LoadingDialog.showForActivity(activity);
    }

    public static LoadingDialog display(Context context, CharSequence title, CharSequence content) {
        return new LoadingDialog(util.LoadingDialog.create(context, title, content));
    }

    public static LoadingDialog create(Context context, CharSequence title, CharSequence content) {
        return display(context, title, content);
    }

    public static void dismiss() {
        util.LoadingDialog.dismissInstance();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }
}
