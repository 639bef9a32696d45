/*
 * Static wrappers only: show hands the activity to util.LoadingDialog.showForActivity, and hide
 * and dismiss make the same dismissInstance call.
 */
package department;

import android.app.Activity;

/**
 * 加载中的提示：util.LoadingDialog 在这些调用方的名字下。
 */
public class LoadingHelper {

    public static void show(Activity activity) {
        util.LoadingDialog.showForActivity(activity);
    }

    public static void hide() {
        util.LoadingDialog.dismissInstance();
    }

    public static void dismiss() {
        util.LoadingDialog.dismissInstance();
    }
}
