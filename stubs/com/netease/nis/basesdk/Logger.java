package com.netease.nis.basesdk;

import android.util.Log;

/**
 * Stand-in for the logger of the Netease base SDK (a vendor SDK not served by any registry): writes to logcat.
 */
public class Logger {

    public static final String TAG = "NISLogger";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
