/*
 * The title-bar listeners in this package extend it and supply onTitleBarClick as a forwarding
 * default.
 */
package department;

/**
 * 标题栏按钮点击的回调：被点的视图 id。
 */
public interface TitleBarClickListener {
    void onTitleBarClick(int id);
}
