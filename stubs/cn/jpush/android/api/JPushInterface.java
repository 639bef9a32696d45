// Stand-in for the JPush vendor push SDK: it needs the vendor's servers; here init only records that it ran, and the tags and alias set are kept.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static boolean debugMode;
    public static boolean initialized;
    public static Set<String> tags;
    public static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setTags(Context context, int sequence, Set<String> tagSet) {
        tags = tagSet;
    }

    public static void setAlias(Context context, int sequence, String name) {
        alias = name;
    }
}
