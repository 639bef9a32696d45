/*
 * Converts the generic dismissing callback into one that receives the dialog already cast to
 * musical.JetSelf.
 */
package accept;

import android.app.Dialog;

/**
 * 对话框关闭之前的回调：{@link OnDismissingListener} 在签到页处的名字（ventrodorsal 收到正在关闭的对话框）。
 */
public interface JetSelf extends OnDismissingListener {

    void ventrodorsal(musical.JetSelf dialog);

    @Override
    default void onDismissing(Dialog dialog) {
        // A dialog of any other type, or null, arrives as null, so implementations must check for
        // null.
        ventrodorsal(dialog instanceof musical.JetSelf ? (musical.JetSelf) dialog : null);
    }
}
