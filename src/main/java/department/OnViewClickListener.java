package department;

/**
 * 视图点击的回调（onViewClick 的名字）：被点的视图 id；标题栏报来的点击也交给它。
 */
public interface OnViewClickListener extends TitleBarClickListener {
    void onViewClick(int id);

    @Override
    default void onTitleBarClick(int id) {
        onViewClick(id);
    }
}
