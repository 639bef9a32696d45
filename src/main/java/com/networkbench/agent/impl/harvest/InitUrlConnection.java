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
