/*
 * Callback a finished step calls to pass its untyped result onward.
 */
package highly;

/**
 * 下一步回调：一步完成后带着结果进入下一步。
 */
public interface OnNextListener {
    void onNext(Object object);
}
