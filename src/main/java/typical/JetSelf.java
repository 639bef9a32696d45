package typical;

/**
 * 列表项点击的回调：位置与该项的数据。
 */
public interface JetSelf<T extends father.JetSelf> {
    void ventrodorsal(int position, T item);
}
