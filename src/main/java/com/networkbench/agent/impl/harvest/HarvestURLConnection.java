/*
 * Posts a report body as UTF-8 to a URL given on each call. The content type, user agent and
 * timeout are fixed at construction. The outcome is mapped into a HarvestResponse.
 */
package com.networkbench.agent.impl.harvest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * {@link HarvestConnectionInterface} over {@link HttpURLConnection}: POSTs the body with its content type and
 * the user header; 0 is the status of an accepted report, -1 of a collector that could not be reached.
 */
public class HarvestURLConnection implements HarvestConnectionInterface {

    private final String contentType;
    private final String userHeaderValue;
    /**
     * Used as both the connect and the read timeout, in milliseconds.
     */
    private final int timeoutMillis;

    public HarvestURLConnection(String contentType, String userHeaderValue, int timeoutMillis) {
        this.contentType = contentType;
        this.userHeaderValue = userHeaderValue;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public HarvestResponse sendDataStr(String body, String url) {
        HarvestResponse response = new HarvestResponse();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", contentType);
            conn.setRequestProperty("User-Agent", userHeaderValue);
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = conn.getResponseCode();
            response.setStatusCode(code == HttpURLConnection.HTTP_OK ? 0 : code);
            response.setErrorCode(code == HttpURLConnection.HTTP_OK ? 0 : code);
        } catch (Exception e) {
            response.setStatusCode(-1);
            response.setErrorCode(-1);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}
