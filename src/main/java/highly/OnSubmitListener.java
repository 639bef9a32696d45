/*
 * Callback that receives the submitted string of a form step.
 */
package highly;

/**
 * 提交回调：一步表单提交后，把提交的内容交给下一步。
 */
public interface OnSubmitListener {
    void onSubmit(String value);
}
