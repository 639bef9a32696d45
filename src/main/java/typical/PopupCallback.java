package typical;

/**
 * 弹出窗的使用者交给 sell.PopupHelper 的回调，由弹出窗保存（callback），供其子类在选中或提交时回报。
 */
public interface PopupCallback {
}
