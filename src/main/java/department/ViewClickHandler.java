/*
 * OnButtonClickListener implements it and sends onViewClick on to onButtonClick.
 */
package department;

/**
 * 弹窗里视图点击的回调：被点的视图 id。
 */
public interface ViewClickHandler {
    void onViewClick(int id);
}
