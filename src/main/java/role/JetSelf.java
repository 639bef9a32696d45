/*
 * Implementers write only ventrodorsal, and the default onDismiss forwards every dismissal to it.
 */
package role;

/**
 * 弹出窗关闭时的回调（{@link OnPopupDismissListener}）在下单页里的名字：ventrodorsal。
 */
public interface JetSelf extends OnPopupDismissListener {
    void ventrodorsal();

    @Override
    default void onDismiss() {
        ventrodorsal();
    }
}
