/*
 * Single-method hook called with a dialog while it is closing.
 */
package accept;

import android.app.Dialog;

/** 对话框关闭之前的回调（窗口还在）。 */
public interface OnDismissingListener {
    void onDismissing(Dialog dialog);
}
