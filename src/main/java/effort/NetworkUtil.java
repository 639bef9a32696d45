/*
 * Holds six string constants decoded when the class loads, plus a check of whether the device has
 * a connected active network.
 */
package effort;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static final String FIELD_ONE = newly.StringDecoder.decode(
            "","");

    public static final String FIELD_TWO = newly.StringDecoder.decode(
            "","");

    public static final String FIELD_THREE = newly.StringDecoder.decode(
            "","");

    public static final String FIELD_FOUR = newly.StringDecoder.decode(
            "","");

    public static final String FIELD_FIVE = newly.StringDecoder.decode(
            "","");

    public static final String FIELD_SIX = newly.StringDecoder.decode(
            "","");

    public static boolean isNetworkAvailable(Context context) {
        // Looks up the system service named by a decoded string and treats it as a
        // ConnectivityManager. A missing active network gives null and so false, and an active one
        // counts only once it is connected.
        NetworkInfo networkinfo = ((ConnectivityManager)context.getSystemService(newly.StringDecoder.decode(
                "",""))).getActiveNetworkInfo();
        return networkinfo != null && networkinfo.isConnected();
    }
}
