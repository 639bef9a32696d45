/*
 * Four static wrappers over util.LoadingDialog: lanital returns the result of create, shammy shows
 * a dialog for an activity, hula dismisses the shared instance, and hulda returns that instance.
 */
package department;

import android.app.Activity;

/**
 * 加载中的提示在这些调用方的名字下：显示、关闭与当前对话框都是 util.LoadingDialog。
 */
public class NuclearGreatest {

    public static util.LoadingDialog lanital(Activity activity, CharSequence title, CharSequence content) {
        return util.LoadingDialog.create(activity, title, content);
    }

    public static void shammy(Activity activity) {
        util.LoadingDialog.showForActivity(activity);
    }

    public static void hula() {
        util.LoadingDialog.dismissInstance();
    }

    public static util.LoadingDialog hulda() {
        return util.LoadingDialog.getInstance();
    }
}
