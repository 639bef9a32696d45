package department;

/**
 * 价格按钮点击的回调（onPriceClick 的名字）：被点的视图 id，交给 {@link PrimaryPan#ventrodorsal}。
 */
public interface OnPriceClickListener extends PrimaryPan {
    default void onPriceClick(int id) {
        ventrodorsal(id);
    }
}
