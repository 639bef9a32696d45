/*
 * Receives one step's result as a plain Object, which the receiver casts.
 */
package common;

/**
 * 一步的结果：注册页各步骤把结果（客户信息或状态码）交回来。
 */
public interface ResultCallback {
    void onResult(Object obj);
}
