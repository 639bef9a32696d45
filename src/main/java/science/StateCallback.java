/*
 * Implementers write onAvailable and onFailure. The default hula and ventrodorsal forward each
 * result to them unchanged.
 */
package science;

/**
 * {@link JetSelf} 的另一个名字（页面回来时先取会话再重载）：成功给一个整数，失败给状态码与信息。
 */
public interface StateCallback extends JetSelf {

    void onAvailable(int code);

    void onFailure(int code, String message);

    @Override
    default void hula(int code) {
        onAvailable(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onFailure(code, message);
    }
}
