/*
 * Same as TipDialog, but named for the order page's waiting state.
 */
package ten;

import android.content.Context;

/**
 * 提示框 {@link TipDialog} 在下单页的名字下（等待结果时显示）。
 */
public class LoadingDialog extends TipDialog {

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context, message, cancelable);
    }
}
