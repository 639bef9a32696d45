package typical;

/**
 * 列表项点击的回调：位置与该项的数据。
 */
public interface OnItemClickListener<T extends father.JetSelf> {
    void onItemClick(int position, T item);
}
