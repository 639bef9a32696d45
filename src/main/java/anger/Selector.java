package anger;

/**
 * 名称：选择器监听
 */
public interface Selector<T> {

    /**
     * 选择
     * @param t 数据
     * @param position 当前下标
     */
    void select(T t, int position);
}
