/*
 * Adds a signed-in check, decided by way.TimeUtil, to the NetworkUtils checks.
 */
package composition;

/**
 * 网络状态：NetworkUtils 在这些调用方的名字下。
 */
public class NetworkUtil extends NetworkUtils {

    /** 是否已登录（way.TimeUtil 判定）。 */
    public static boolean isLoggedIn() {
        return way.TimeUtil.isLoggedIn();
    }
}
