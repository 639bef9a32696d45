package department;

/**
 * 按钮点击的回调（onBtnClick 的名字）：标题栏报来的点击也交给 onBtnClick。
 */
public interface OnBtnClickListener extends TitleBarClickListener {
    void onBtnClick(int id);

    @Override
    default void onTitleBarClick(int id) {
        onBtnClick(id);
    }
}
