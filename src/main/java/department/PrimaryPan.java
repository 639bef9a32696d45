package department;

/**
 * 按钮点击的回调（ventrodorsal 的名字）：被点的视图 id；标题栏报来的点击和 onBtnClick、onTabSelected 也交给它。
 */
public interface PrimaryPan extends TitleBarClickListener {
    void ventrodorsal(int id);

    @Override
    default void onTitleBarClick(int id) {
        ventrodorsal(id);
    }

    default void onBtnClick(int id) {
        ventrodorsal(id);
    }

    default void onTabSelected(int index) {
        ventrodorsal(index);
    }
}
