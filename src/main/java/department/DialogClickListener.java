/*
 * It extends no other interface and has no default methods.
 */
package department;

/**
 * 弹窗按钮点击的回调：被点的视图 id。
 */
public interface DialogClickListener {
    void onClick(int id);
}
