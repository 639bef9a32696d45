/*
 * Title-bar clicks enter at onClick, not at onButtonClick. An overridden onButtonClick is skipped
 * for them, and they reach onDialogClick only through onClick.
 */
package department;

/**
 * 对话框按钮点击的回调（onButtonClick、onClick、onDialogClick 的名字）：被点的视图 id 沿 onButtonClick → onClick → onDialogClick 交下去，到调用者改写的那一个为止；
 * 标题栏报来的点击也交给它。
 */
public interface OnDialogClickListener extends TitleBarClickListener {
    default void onButtonClick(int id) {
        onClick(id);
    }

    default void onClick(int id) {
        onDialogClick(id);
    }

    default void onDialogClick(int id) {
    }

    @Override
    default void onTitleBarClick(int id) {
        onClick(id);
    }
}
