/*
 * Both incoming routes, onViewClick and onTitleBarClick, go to onButtonClick, whose default
 * forwards to onClick. Overriding onButtonClick therefore bypasses onClick.
 */
package department;

/**
 * 按钮点击的回调：被点的视图 id，调用方实现 onClick 或 onButtonClick；标题栏报来的点击也交给它。
 */
public interface OnButtonClickListener extends TitleBarClickListener, ViewClickHandler {
    default void onClick(int id) {
    }

    default void onButtonClick(int id) {
        onClick(id);
    }

    @Override
    default void onViewClick(int id) {
        onButtonClick(id);
    }

    @Override
    default void onTitleBarClick(int id) {
        onButtonClick(id);
    }
}
