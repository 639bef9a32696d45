/*
 * Implementers write onStatusChanged and onMessage. The defaults route hula's integer and
 * ventrodorsal's code and message to them unchanged.
 */
package science;

/**
 * {@link JetSelf} 的另一个名字（网页设置请求前先取会话）：成功给一个整数，失败给状态码与信息。
 */
public interface BridgeListener extends JetSelf {

    void onStatusChanged(int state);

    void onMessage(int code, String message);

    @Override
    default void hula(int code) {
        onStatusChanged(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onMessage(code, message);
    }
}
