/*
 * Every link is a default method, so an implementer overrides only the name its caller expects and
 * the rest forward to it. Overriding an earlier link stops the later ones from being reached.
 */
package department;

/**
 * 对话框按钮的回调（各处用的名字）：被点的视图 id 沿 onAction → onOptionSelected → onDialogButton → onButtonClick
 * → onClick → onConfirm 交下去，到调用者改写的那一个为止。
 */
public interface DialogCallback extends ActionCallback {
    @Override
    default void onAction(int id) {
        onOptionSelected(id);
    }

    default void onOptionSelected(int id) {
        onDialogButton(id);
    }

    default void onDialogButton(int id) {
        onButtonClick(id);
    }

    default void onButtonClick(int id) {
        onClick(id);
    }

    default void onClick(int id) {
        onConfirm(id);
    }

    default void onConfirm(int id) {
    }
}
