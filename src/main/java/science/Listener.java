/*
 * Implementers write onChanged and onFailure. The default hula and ventrodorsal pass results to
 * them unchanged.
 */
package science;

/**
 * {@link JetSelf} 的另一个名字（银行类型请求前先取会话）：成功给一个整数，失败给状态码与信息。
 */
public interface Listener extends JetSelf {

    void onChanged(int event);

    void onFailure(int code, String message);

    @Override
    default void hula(int code) {
        onChanged(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onFailure(code, message);
    }
}
