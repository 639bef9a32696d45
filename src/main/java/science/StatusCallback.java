/*
 * Implementers write onComplete and onError. The default hula and ventrodorsal forward results to
 * them unchanged.
 */
package science;

/**
 * {@link JetSelf} 的另一个名字（等级奖励页重试前先取会话）：成功给一个整数，失败给状态码与信息。
 */
public interface StatusCallback extends JetSelf {

    void onComplete(int code);

    void onError(int code, String message);

    @Override
    default void hula(int code) {
        onComplete(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onError(code, message);
    }
}
