/*
 * Implementers must supply both methods, because neither has a default.
 */
package state;

/**
 * 请求结果：成功给数据，失败给类别与信息。
 */
public interface RequestCallback {
    void onSuccess(Object data);

    void onError(int type, String message);
}
