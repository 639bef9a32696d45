package typical;

/**
 * 选中一项的回调（onChoose 的名字）：弹出窗的第几项被选中，交给 {@link OnItemSelectedListener}。
 */
public interface OnChooseListener extends OnItemSelectedListener, PopupCallback {
    @Override
    default void onItem(int position, father.JetSelf item) {
        onChoose(position, item);
    }

    default void onChoose(int position, father.JetSelf item) {
    }
}
