/*
 * Only onButtonClick is abstract, so a lambda can serve as a title-bar listener.
 */
package department;

/**
 * 标题栏按钮点击的回调（onButtonClick 的名字）：标题栏报来的点击交给 onButtonClick。
 */
public interface TitleButtonListener extends TitleBarClickListener {
    void onButtonClick(int id);

    @Override
    default void onTitleBarClick(int id) {
        onButtonClick(id);
    }
}
