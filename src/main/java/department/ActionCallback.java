/*
 * DialogCallback implements this and routes onAction down its chain of named handlers.
 */
package department;

/**
 * 对话框动作的回调：被点按钮的视图 id。
 */
public interface ActionCallback {
    void onAction(int id);
}
