/*
 * onViewClick here replaces OnButtonClickListener's default, so view clicks also end in onClick.
 * With nothing overridden, every click is ignored.
 */
package department;

/**
 * 视图点击的回调（onViewClick 的名字）：被点的视图 id；作为 {@link PrimaryPan}（标题栏与弹窗的点击）交给 onViewClick，再交给 onClick（实现其中一个即可）。
 */
public interface OnViewClickListener extends PrimaryPan {
    @Override
    default void ventrodorsal(int id) {
        onViewClick(id);
    }

    default void onViewClick(int id) {
        onClick(id);
    }

    default void onClick(int id) {
    }
}
