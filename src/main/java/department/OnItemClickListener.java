/*
 * The id onBtnClick receives is passed on unchanged as the position. No mapping from a view id
 * happens here.
 */
package department;

/**
 * 点击的回调（onItemClick 的名字）：被点的位置；作为 {@link OnBtnClickListener}（高亮层的点击）交给 onItemClick。
 */
public interface OnItemClickListener extends OnBtnClickListener {
    void onItemClick(int position);

    @Override
    default void onBtnClick(int id) {
        onItemClick(id);
    }
}
