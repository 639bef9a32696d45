package department;

/**
 * 标题栏按钮点击的回调（onTitleClick 的名字）：标题栏报来的点击交给 onTitleClick。
 */
public interface OnTitleClickListener extends TitleBarClickListener {
    void onTitleClick(int id);

    @Override
    default void onTitleBarClick(int id) {
        onTitleClick(id);
    }
}
