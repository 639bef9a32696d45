/*
 * Called with the closed PopupDialog, which is null when a bottom dialog closes without it.
 */
package psychologist;

/**
 * 弹窗关闭的回调：关掉的弹窗（底部弹窗不带它时为 null）。
 */
public interface DismissListener {
    void onDismiss(musical.PopupDialog dialog);
}
