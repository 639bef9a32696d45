/*
 * Holds one static flag that callers read and write directly; it is false when the process starts.
 */
package appreciate;

/**
 * 会话标记：是否已登录（登录页打开时清除）。
 */
public class SessionFlags {
    public static boolean loggedIn = false;
}
