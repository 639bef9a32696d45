// Stand-in for the Umeng common vendor SDK set-up: it needs the vendor's servers; here it keeps the key and channel it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;
    public static boolean initialized;
    public static boolean logEnabled;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
