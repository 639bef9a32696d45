package department;

/**
 * 动作的回调（onAction 的名字）：被点的视图 id；作为 {@link PrimaryPan}（标题栏与弹窗的点击）交给 onAction，再交给 onClick（实现其中一个即可）。
 */
public interface ActionListener extends PrimaryPan {
    @Override
    default void ventrodorsal(int id) {
        onAction(id);
    }

    default void onAction(int id) {
        onClick(id);
    }

    default void onClick(int id) {
    }
}
