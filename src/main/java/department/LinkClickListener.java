package department;

/**
 * 文字里可点部分的点击回调：被点部分的 id（SpannableTextBuilder 的可点文字报给它）。
 */
public interface LinkClickListener {
    void onLinkClick(int id);
}
