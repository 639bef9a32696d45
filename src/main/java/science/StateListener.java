/*
 * Implementers write onReload and onStateChanged. The defaults forward hula's integer and
 * ventrodorsal's code and message to them.
 */
package science;

/**
 * {@link JetSelf} 的另一个名字（券详情请求前先取会话）：成功给一个整数，失败给状态码与信息。
 */
public interface StateListener extends JetSelf {

    void onReload(int what);

    void onStateChanged(int what, String message);

    @Override
    default void hula(int code) {
        onReload(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onStateChanged(code, message);
    }
}
