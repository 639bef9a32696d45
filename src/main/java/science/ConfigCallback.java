/*
 * Implementers write onSuccess and onFailure. The defaults forward hula and ventrodorsal to them
 * unchanged.
 */
package science;

/**
 * 取最新配置的结果：成功给一个整数，失败给状态码（2 是连不上）与信息。{@link JetSelf} 的另一个名字。
 */
public interface ConfigCallback extends JetSelf {
    void onSuccess(int code);

    void onFailure(int code, String message);

    @Override
    default void hula(int code) {
        onSuccess(code);
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onFailure(code, message);
    }
}
