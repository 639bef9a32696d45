// Stand-in for the RongCloud push vendor SDK: it needs the vendor's servers; here its push service is only marked stopped.
package io.rong.push;

import android.content.Context;

public class RongPushClient {
    public static boolean running;

    public static void cancelPushHeartBeat(Context context) {
    }

    public static void stopService(Context context) {
        running = false;
    }

    public static void stopRongPush(Context context) {
        running = false;
    }
}
