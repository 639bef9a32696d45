/*
 * The login-page methods forward to the dialog methods, so implementing onSuccess and onFailure
 * covers both. Every method does nothing by default.
 */
package state;

/**
 * 登录结果：登录页收 onLoginSuccess/onLoginFailed，登录对话框收 onSuccess/onFailure。
 */
public interface LoginCallback {
    default void onLoginSuccess(Object data) {
        onSuccess(data);
    }

    default void onLoginFailed(int code, String error) {
        onFailure(code, error);
    }

    default void onSuccess(Object data) {
    }

    default void onFailure(int code, String error) {
    }
}
