/*
 * With nothing overridden, clicks are ignored. Overriding onButtonClick sees every click, and
 * overriding an earlier link stops the later ones.
 */
package department;

/**
 * 标题栏按钮点击的回调（onClick、onTitleClick、onButtonClick 的名字）：标题栏报来的点击沿 onClick → onTitleClick →
 * onButtonClick 交下去，到调用者改写的那一个为止。
 */
public interface TitleClickListener extends TitleBarClickListener {
    default void onClick(int id) {
        onTitleClick(id);
    }

    default void onTitleClick(int id) {
        onButtonClick(id);
    }

    default void onButtonClick(int id) {
    }

    @Override
    default void onTitleBarClick(int id) {
        onClick(id);
    }
}
