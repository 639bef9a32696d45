/*
 * Tells whether an active network is connected, through the system connectivity service; every
 * other check here returns the same answer.
 */
package composition;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态：当前是否有已连接的网络（经系统的 ConnectivityManager）。
 */
public class NetworkUtils {

    public static boolean isConnected() {
        // The context comes from suffer.ResUtils rather than from the caller.
        ConnectivityManager manager = (ConnectivityManager) suffer.ResUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network this is null, so the check is false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    public static boolean isAvailable() {
        return isConnected();
    }

    public static boolean isOnline() {
        return isConnected();
    }

    public static boolean isReady() {
        return isConnected();
    }
}
