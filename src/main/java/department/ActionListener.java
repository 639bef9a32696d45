package department;

/**
 * 动作的回调：动作 id；onAction 交给 onClick（实现其中一个即可）。
 */
public interface ActionListener {
    default void onAction(int id) {
        onClick(id);
    }

    default void onClick(int id) {
    }
}
