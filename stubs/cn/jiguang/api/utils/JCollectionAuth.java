// Stand-in for the JPush (JiGuang) vendor SDK's collection switch: it needs the vendor's native libraries and servers; here it only keeps the switch.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static boolean auth;
    public static boolean autoWakeup;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
