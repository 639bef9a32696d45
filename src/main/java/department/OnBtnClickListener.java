package department;

/**
 * 按钮点击的回调（onBtnClick 的名字）：被点的视图 id；作为 {@link PrimaryPan}（标题栏与弹窗的点击）交给 onBtnClick，再交给 onClick（实现其中一个即可）。
 */
public interface OnBtnClickListener extends PrimaryPan {
    @Override
    default void ventrodorsal(int id) {
        onBtnClick(id);
    }

    default void onBtnClick(int id) {
        onClick(id);
    }

    default void onClick(int id) {
    }
}
