// Stand-in for the RongCloud IM vendor SDK client: it needs the vendor's servers and native libraries; here init keeps the app key.
package io.rong.imlib;

import android.content.Context;

public class RongIMClient {
    public static RongIMClient instance = new RongIMClient();
    public static String appKey;
    public boolean heartBeat = true;

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public void cancelSDKHeartBeat() {
        heartBeat = false;
    }
}
