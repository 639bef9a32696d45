package highly;

/**
 * {@link ByMexican} 的明名写法：调用方按各自的名字覆写成功与失败回调，
 * 未覆写的名字依次转给下一个名字。
 */
public interface RequestCallback<T> extends ByMexican<T> {

    @Override
    default void ventrodorsal(T result) {
        onSuccess(result);
    }

    @Override
    default void hula(String code, String message) {
        onFailure(code, message);
    }

    default void onSuccess(T result) {
        onReqSuccess(result);
    }

    default void onReqSuccess(T result) {
        onResult(result);
    }

    default void onResult(T result) {
    }

    default void onFailure(String code, String message) {
        onError(code, message);
    }

    default void onError(String code, String message) {
        onFail(code, message);
    }

    default void onFail(String code, String message) {
        onReqFailed(code, message);
    }

    default void onReqFailed(String code, String message) {
        onResult(code, message);
    }

    default void onResult(String code, String message) {
        onResponse(code, message);
    }

    default void onResponse(String code, String message) {
    }
}
