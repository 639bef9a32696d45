package department;

/**
 * 对话框按钮点击的回调：被点按钮的 id（action_btn_pos / action_btn_neg）。
 */
public interface OnActionClickListener {
    void onActionClick(int id);
}
