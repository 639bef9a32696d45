package department;

/**
 * 对话框按钮点击的回调（onClick、onButtonClick 的名字）：被点的视图 id 沿 onClick → onButtonClick 交下去，到调用者改写的那一个为止；
 * 标题栏报来的点击也交给它。
 */
public interface ButtonClickListener extends TitleBarClickListener {
    default void onClick(int id) {
        onButtonClick(id);
    }

    default void onButtonClick(int id) {
    }

    @Override
    default void onTitleBarClick(int id) {
        onClick(id);
    }
}
