package department;

/**
 * 点击的回调（onClick 的名字）：被点的视图 id；作为 {@link PrimaryPan} 交给 onClick。
 */
public interface ClickListener extends PrimaryPan {
    void onClick(int id);

    @Override
    default void ventrodorsal(int id) {
        onClick(id);
    }
}
