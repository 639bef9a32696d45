package department;

/** 确认对话框的回调：{@link DialogCallback} 的另一个名字。 */
public interface ConfirmListener extends DialogCallback {
}
