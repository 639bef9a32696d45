package department;

/**
 * 对话框按钮点击的回调（onButtonClick、onButton 的名字）：被点按钮的 id 沿 onActionClick → onButtonClick → onButton
 * 交下去，到调用者改写的那一个为止。
 */
public interface ButtonListener extends OnActionClickListener {
    @Override
    default void onActionClick(int id) {
        onButtonClick(id);
    }

    default void onButtonClick(int id) {
        onButton(id);
    }

    default void onButton(int id) {
    }
}
