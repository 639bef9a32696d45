package composition;

/**
 * 能否发请求：网络已连上（{@link NetworkUtils}）；isLoggedIn 是用户已登录（highly.AppConfig 的登录状态）。
 */
public class AppState extends NetworkUtils {

    public static boolean canRequest() {
        return isConnected();
    }

    public static boolean isLoggedIn() {
        return highly.AppSettings.getInstance().isLoggedIn();
    }
}
