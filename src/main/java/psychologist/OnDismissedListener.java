package psychologist;

import android.app.Dialog;

/** 对话框关闭之后的回调。 */
public interface OnDismissedListener {
    void onDismissed(Dialog dialog);
}
