package department;

/**
 * 提示框点击的回调（onTipClick 的名字）：作为 {@link OnItemClickListener} 交给 onTipClick。
 */
public interface OnTipClickListener extends OnItemClickListener {
    void onTipClick(int position);

    @Override
    default void onItemClick(int position) {
        onTipClick(position);
    }
}
