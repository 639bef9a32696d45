/*
 * Allows requests only while a network is connected.
 */
package composition;

/**
 * 能否发请求：网络已连上（{@link NetworkUtils}）；isLoggedIn 是用户已登录（用户类型不为 0）。
 */
public class AppState extends NetworkUtils {

    public static boolean canRequest() {
        return isConnected();
    }

    /**
     * Any nonzero user type counts as signed in.
     */
    public static boolean isLoggedIn() {
        return highly.AppSettings.getInstance().getUserType() != 0;
    }
}
