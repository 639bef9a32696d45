package role;

/**
 * 弹出窗关闭时的回调（sell.PopupHelper 在窗口关闭后调用）。
 */
public interface OnPopupDismissListener {

    /**
     * This is the only abstract method, so a lambda can implement it.
     */
    void onDismiss();
}
