/*
 * Answers network questions, forwarding connection checks to NetworkUtils and classifying the
 * active network itself.
 */
package composition;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态的另一个名字：各成员转交 {@link NetworkUtils}。
 */
public class JetSelf {

    public static boolean hula() { return NetworkUtils.isConnected(); }

    public static boolean munich() { return NetworkUtils.isConnected(); }

    /** 当前网络的种类：0 没有网络，1 WIFI，2 移动网络，3 其他。 */
    public static int ventrodorsal(Context context) {
        // A missing service and a missing or unconnected network both give 0; e.g. a connected
        // Wi-Fi network gives 1.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any connected type other than Wi-Fi or mobile gives 3.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }
}
