/*
 * ventrodorsal already has a default here, so no method is left abstract. With neither
 * onTitleClick nor onClick overridden, every click is ignored.
 */
package department;

/**
 * 标题栏按钮点击的回调（onTitleClick 的名字）：被点的视图 id；作为 {@link PrimaryPan}（标题栏与弹窗的点击）交给 onTitleClick，再交给 onClick（实现其中一个即可）。
 */
public interface OnTitleClickListener extends PrimaryPan {
    @Override
    default void ventrodorsal(int id) {
        onTitleClick(id);
    }

    default void onTitleClick(int id) {
        onClick(id);
    }

    default void onClick(int id) {
    }
}
