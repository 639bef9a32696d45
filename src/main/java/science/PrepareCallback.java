package science;

/**
 * {@link JetSelf} 的另一个名字（列表或兑换请求前先取会话）：成功给一个整数，失败给状态码与信息；
 * 调用方按各自的名字覆写，未覆写的名字转给下一个名字。
 */
public interface PrepareCallback extends JetSelf {

    /**
     * Each default forwards down its chain: hula to onReady to onSuccess, and ventrodorsal to
     * onError to onFailure. Overriding only onFailure still receives failures. Overriding nothing
     * drops both.
     */
    @Override
    default void hula(int code) {
        onReady(code);
    }

    default void onReady(int action) {
        onSuccess(action);
    }

    default void onSuccess(int code) {
    }

    @Override
    default void ventrodorsal(int code, String message) {
        onError(code, message);
    }

    default void onError(int code, String message) {
        onFailure(code, message);
    }

    default void onFailure(int code, String message) {
    }
}
