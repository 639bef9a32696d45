/*
 * Two callbacks: onError receives a code and a message, onClose only a code.
 */
package science;

/**
 * 启动页关闭或出错时的回调。
 */
public interface PanelCallback {
    void onError(int code, String msg);

    void onClose(int code);
}
