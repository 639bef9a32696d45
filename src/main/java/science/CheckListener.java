/*
 * Implementers write onChecked and onCheckFailed. The default hula and ventrodorsal forward each
 * result to them unchanged.
 */
package science;

/**
 * {@link JetSelf} 的另一个名字（页面恢复时检查会话）：成功给一个整数，失败给状态码与信息。
 */
public interface CheckListener extends JetSelf {

    void onChecked(int code);

    void onCheckFailed(int code, String message);

    @Override
    default void hula(int code) {
        onChecked(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onCheckFailed(code, message);
    }
}
