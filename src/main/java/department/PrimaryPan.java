/*
 * Implementers supply only ventrodorsal. The title-bar, action, link, button and tab entry points
 * all funnel into it, with the tab index passed as the id. Its onButtonClick replaces
 * OnButtonClickListener's, so view clicks also reach ventrodorsal.
 */
package department;

/**
 * 按钮点击的回调（ventrodorsal 的名字）：被点的视图 id；标题栏与对话框按钮报来的点击、文字里可点部分的点击和 onBtnClick、onButtonClick、onTabSelected 也交给它。
 */
public interface PrimaryPan extends TitleBarClickListener, OnActionClickListener, LinkClickListener, OnButtonClickListener {
    void ventrodorsal(int id);

    @Override
    default void onTitleBarClick(int id) {
        ventrodorsal(id);
    }

    @Override
    default void onActionClick(int id) {
        ventrodorsal(id);
    }

    default void onBtnClick(int id) {
        ventrodorsal(id);
    }

    @Override
    default void onButtonClick(int id) {
        ventrodorsal(id);
    }

    default void onTabSelected(int index) {
        ventrodorsal(index);
    }

    @Override
    default void onLinkClick(int id) {
        ventrodorsal(id);
    }
}
