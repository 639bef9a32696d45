/*
 * Static entry points that forward to ActionDialog's builders. elaboration shows the download
 * dialog, and biform builds a dialog from int ids for the content and both buttons. supercontract
 * builds a content-only dialog and shows it at once.
 */
package rarely;

import android.content.Context;

import point.BaseActivity;

/**
 * 操作对话框：导航器用它给页面弹出带下载/联系按钮的提示。
 */
public class JetSelf extends ActionDialog {

    public JetSelf(Context context) {
        super(context);
    }

    public static void elaboration(BaseActivity activity, String content) {
        showDownloadDialog(activity, content);
    }

    /**
     * Returns the dialog unshown, so the caller must call show() itself, unlike supercontract.
     */
    public static ActionDialog biform(android.app.Activity activity, int contentId, int posBtnTipId, int negBtnTipId, department.OnActionClickListener onActionClick) {
        return createWithRes(activity, contentId, posBtnTipId, negBtnTipId, onActionClick);
    }

    /** The risk notice shown once to a verified account. */
    public static ActionDialog nous(android.app.Activity activity) {
        return createRiskDialog(activity);
    }

    /** Shows a message box with the given text. */
    public static void supercontract(android.app.Activity activity, String content) {
        createContentDialog(activity, content, null).show();
    }
}
