/*
 * Bridges the address page's listener onto SignInDialog's ResultListener: default methods send
 * onSuccess to onConfirm and onFail to onCancel, so implementers write only those two page-side
 * methods.
 */
package palm;

import android.content.Context;

/**
 * 地址提交的验证框 {@link SignInDialog} 在地址页的名字下：验证通过是 onConfirm，失败或取消是 onCancel。
 */
public class ActionSheet extends SignInDialog {

    public ActionSheet(Context context, String title, father.JetSelf provider, String mode, Listener listener) {
        super(context, title, provider, mode, listener);
    }

    public interface Listener extends ResultListener {
        void onCancel(String msg);

        void onConfirm(String msg);

        @Override
        default void onSuccess(String msg) {
            onConfirm(msg);
        }

        @Override
        default void onFail(String msg) {
            onCancel(msg);
        }
    }
}
