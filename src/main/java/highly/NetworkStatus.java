/*
 * Reports the active network's type name from the app context's connectivity service, or an empty
 * string when nothing is connected.
 */
package highly;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络的说明：所连网络的类型名（如 WIFI、MOBILE），未连网时为空。
 */
public class NetworkStatus {

    public static String describe() {
        ConnectivityManager manager = (ConnectivityManager) suffer.ResUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, so describe() still returns an
        // empty string.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }
}
