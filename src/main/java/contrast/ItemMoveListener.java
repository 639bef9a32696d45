package contrast;

/**
 * 列表项被拖到新位置的回调：从 from 移到 to。
 */
public interface ItemMoveListener {
    void onItemMove(int from, int to);
}
