/*
 * Implementers supply only onClicked, and title-bar clicks are bridged to it by default.
 */
package department;

/**
 * 标题栏按钮点击的回调（onClicked 的名字）：标题栏报来的点击交给 onClicked。
 */
public interface IdClickListener extends TitleBarClickListener {
    void onClicked(int id);

    @Override
    default void onTitleBarClick(int id) {
        onClicked(id);
    }
}
