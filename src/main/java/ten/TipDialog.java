/*
 * A plain alert showing a message and an OK button that dismisses it.
 */
package ten;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示框：显示一段文字和一个确定按钮；cancelable 为 false 时返回键与点外部不关闭。
 */
public class TipDialog extends AlertDialog {

    public TipDialog(Context context, String message, boolean cancelable) {
        super(context);
        setMessage(message);
        setCancelable(cancelable);
        // Touching outside the dialog follows the same flag as the back key, so both close it or
        // neither does.
        setCanceledOnTouchOutside(cancelable);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
