/*
 * Callback for a closed dialog; onDismiss has an empty default, so an implementer need write only
 * onDismissed.
 */
package psychologist;

import android.app.Dialog;

/** 对话框关闭之后的回调。 */
public interface OnDismissedListener {
    void onDismissed(Dialog dialog);

    /** 关闭之前的那一刻（MessageDialog 叫的名字）。 */
    default void onDismiss(Dialog dialog) {
    }
}
