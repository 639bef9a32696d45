// Stand-in for the JPush vendor push SDK: it needs the vendor's servers; here init only records that it ran.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean debugMode;
    public static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }
}
