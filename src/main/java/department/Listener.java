/*
 * Implementers supply only onSelect, and every PrimaryPan entry point reaches it through
 * ventrodorsal.
 */
package department;

/**
 * 按钮点击的回调（onSelect 的名字）：被点的视图 id；标题栏、提示框和对话框报来的点击都交给它。
 */
public interface Listener extends PrimaryPan {
    void onSelect(int id);

    @Override
    default void ventrodorsal(int id) {
        onSelect(id);
    }
}
