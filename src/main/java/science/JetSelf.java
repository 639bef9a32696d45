/*
 * Bridges ResultListener's onCode and onMessage to hula and ventrodorsal. An implementer writes
 * only these two, and calls under either naming reach them.
 */
package science;

/**
 * 取会话信息等的结果回调：成功给一个整数，失败给状态码与信息。{@link ResultListener} 的另一个名字，
 * 按 ResultListener 调用时转给这里的名字。
 */
public interface JetSelf extends ResultListener {

    void hula(int code);

    void ventrodorsal(int code, String message);

    @Override
    default void onCode(int code) {
        hula(code);
    }

    @Override
    default void onMessage(int code, String message) {
        ventrodorsal(code, message);
    }
}
