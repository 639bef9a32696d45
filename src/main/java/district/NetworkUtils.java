package district;

import android.net.ConnectivityManager;

public final class NetworkUtils {

    /**
     * Returns true if the active network is metered.
     */
    public static boolean isMetered(ConnectivityManager cm) {

        boolean isMetered = cm.isActiveNetworkMetered();


        if (isMetered)
            return true;
        else
            return false;
    }
}
