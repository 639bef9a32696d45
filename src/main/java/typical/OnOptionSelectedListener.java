package typical;

/**
 * 选中一项的回调（{@link OnItemSelectListener}）在这个名字下：onOptionSelected。
 */
public interface OnOptionSelectedListener extends OnItemSelectListener {
    @Override
    default void onItem(int position, father.JetSelf item) {
        onOptionSelected(position, item);
    }

    void onOptionSelected(int position, father.JetSelf item);
}
