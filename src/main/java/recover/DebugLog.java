/*
 * Debug logging gate: log writes msg.toString() under a fixed decoded tag, but only while enabled
 * is true, and substitutes a decoded placeholder for null.
 */
package recover;

import android.util.Log;

import newly.StringDecoder;

public final class DebugLog {

    public static final String TAG = StringDecoder.decode("", "");
    /**
     * Off by default, so every call returns immediately until something sets this flag to true.
     */
    public static boolean enabled = false;

    public static void log(Object msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            msg = StringDecoder.decode("", "");
        }
        Log.d(TAG, msg.toString());
    }
}
