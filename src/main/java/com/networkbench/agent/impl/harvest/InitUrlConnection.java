package com.networkbench.agent.impl.harvest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the connections log files go up on: to the log-tracking host, with the device as user agent.
 */
public class InitUrlConnection {

    private final String host;
    private final String userHeader;
    private final String appKey;

    public InitUrlConnection(String host, String userHeader, String appKey) {
        this.host = host;
        this.userHeader = userHeader;
        this.appKey = appKey;
    }

    // 1 in the app's main process, 0 in its other processes.
    public static int isMainProcess() {
        android.content.Context context = com.networkbench.agent.impl.util.AgentConfig.getInstance().getContext();
        if (context == null) {
            return 1;
        }
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return context.getPackageName().equals(info.processName) ? 1 : 0;
                }
            }
        }
        return 1;
    }

    // A path is taken on the log-tracking host; a full URL as it is.
    public HttpURLConnection configureConnectionForLogTrack(String url) throws IOException {
        String target = url.startsWith("http") ? url : host + url;
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty("User-Agent", userHeader + ' ' + appKey);
        return conn;
    }
}
