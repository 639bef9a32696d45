/*
 * Implementers write onSuccess and onError. The default hula and ventrodorsal pass each result on
 * to them unchanged.
 */
package science;

/**
 * {@link JetSelf} 的另一个名字（待成交单请求前先取会话）：成功给一个整数，失败给状态码与信息。
 */
public interface ActionCallback extends JetSelf {

    void onSuccess(int code);

    void onError(int code, String message);

    @Override
    default void hula(int code) {
        onSuccess(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onError(code, message);
    }
}
