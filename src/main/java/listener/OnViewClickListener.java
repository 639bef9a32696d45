/*
 * Title-bar clicks reach onViewClick through the default onTitleBarClick, so implementers write
 * only onViewClick.
 */
package listener;

/**
 * 按钮点击的回调（onViewClick 的名字）：对话框与标题栏报来的点击交给 onViewClick。
 */
public interface OnViewClickListener extends department.TitleBarClickListener {
    void onViewClick(int id);

    @Override
    default void onTitleBarClick(int id) {
        onViewClick(id);
    }
}
