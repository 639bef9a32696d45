/*
 * Every request to the collector goes through send. RequestFactory makes a request object for the
 * request type; that object builds the URL, applies its cookie, records the elapsed time and
 * parses the answer into a HarvestResponse. A null body makes a plain GET, which is how the
 * configuration request goes. Any other body goes up as a UTF-8 JSON POST. sendConfig, sendDataPb
 * and getResponse all end in send, so they share its timeouts, its status mapping and its failure
 * handling.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.harvest.request.HarvestRequest;
import com.networkbench.agent.impl.harvest.request.PlainFormatRequest;
import com.networkbench.agent.impl.harvest.request.RequestFactory;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the collector: the configuration request is a GET, data go up as POSTed JSON; each request
 * type builds its URL and reads the answer.
 */
public class HarvestConnection {

    private static final Logger2 logger = LoggerFactory.getLogger();
    private final String host;
    private final boolean useSsl;
    private final String applicationToken;

    public HarvestConnection(String host, boolean useSsl, String applicationToken) {
        this.host = host;
        this.useSsl = useSsl;
        this.applicationToken = applicationToken;
    }

    // Data go up as JSON: no native encoder is built into this agent.
    public static boolean isSoDisable() {
        return true;
    }

    // The request log files go up with.
    public PlainFormatRequest getLogTrackDataProcess() {
        return new PlainFormatRequest(host, useSsl);
    }

    public String getApplicationToken() {
        return applicationToken;
    }

    public HarvestResponse sendConfig() {
        return send(RequestType.CONFIG, null);
    }

    /**
     * Sends the body as a DATA request, the same as getResponse(data, RequestType.DATA).
     */
    public HarvestResponse sendDataPb(String data, int dataType, String token, String contentType) {
        return send(RequestType.DATA, data);
    }

    public HarvestResponse getResponse(String data, RequestType type) {
        return send(type, data);
    }

    /**
     * The status code is 0 for HTTP 200 and the HTTP code otherwise, so a 404 stays 404. Any
     * exception, from building the URL to parsing the answer, gives -1 as both status and error
     * code. The connection is disconnected in every case.
     */
    public HarvestResponse send(RequestType type, String body) {
        HarvestRequest request = RequestFactory.create(type, host, useSsl);
        HarvestResponse response = new HarvestResponse();
        // Taken before the connection opens, so the elapsed time recorded below covers connecting,
        // uploading and waiting for the answer.
        long start = System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.buildQuery()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            request.applyCookie(conn);
            // Without a body the connection keeps the HttpURLConnection default method, GET.
            // Writing a body needs doOutput set and the method switched to POST first.
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                OutputStream out = conn.getOutputStream();
                out.write(bytes);
                out.close();
            }
            int code = conn.getResponseCode();
            request.prepareConnection(conn);
            // From status 400 up, the answer sits on the error stream. getErrorStream may return
            // null, and then the answer is taken as an empty string.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String answer = in == null ? "" : read(in);
            response.setStatusCode(code == HttpURLConnection.HTTP_OK ? 0 : code);
            request.recordElapsed(start);
            return request.parseResponse(answer, response);
        } catch (Exception e) {
            logger.debugWithThrowable("", e);
            response.setStatusCode(-1);
            response.setErrorCode(-1);
            return response;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads to the end of the stream in 4 KB chunks, closes the stream and decodes the bytes as
     * UTF-8. A 10,000-byte answer takes three reads, of 4096, 4096 and 1808 bytes.
     */
    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
