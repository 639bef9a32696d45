/*
 * Runs a single HTTP GET probe against one URL and records timing, size, DNS and error details in
 * public fields for the caller to read after probe. probe extracts the host, resolves it through
 * DnsResolver unless it is already an IP, opens the connection with 30-second timeouts, stores the
 * response headers, and reads the body up to a byte limit. A ping to the host and the total
 * elapsed time are recorded in a finally block, so they are set even when the request fails.
 * IOExceptions end up in errorMessage, and other exceptions propagate to the caller.
 */
package com.networkbench.agent.impl.plugin.probe;

import android.text.TextUtils;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.plugin.net.dns.DnsResolver;
import com.networkbench.agent.impl.plugin.net.dns.Session;
import com.networkbench.agent.impl.plugin.net.dns.record.DnsRecord;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.PluginUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newly.JetSelf;

public class HttpProbe {
    public  static Logger2 logger = LoggerFactory.getLogger();
    public int pingTime;
    private String url;
    /**
     * Wall-clock time from the start of probe, covering DNS, request, body read and the ping.
     */
    public long elapsedMillis;
    /**
     * Number of body bytes actually read, capped near maxBytes, not the Content-Length header.
     */
    public int contentLength;
    /**
     * Body read limit in bytes.
     */
    public int maxBytes;
    public String errorMessage;
    public String cname;
    public String resolvedIp;
    public String host;
    public long timestamp;

    /**
     * Starts empty so callers can query it even if the connection never returned headers.
     */
    public Map<String, List<String>> responseHeaders = new HashMap<>();


    public HttpProbe(String url, int maxMegabytes) {
        this.url = url;
        // Megabytes to bytes: 5 becomes 5 * 1024 * 1024 = 5242880.
        maxBytes = maxMegabytes * 1024 * 1024;
        AgentLog.logError(JetSelf.ventrodorsal("", "") + maxBytes);
        errorMessage = "";
        cname = "";
        resolvedIp = "";
        host = "";
        pingTime = 0;
    }

    /**
     * Resolution only fills fields through the callback. The connection later opens the URL
     * directly, so the resolved IP is reported, not used.
     */
    private void fetchDetails() throws Exception {

        if (TextUtils.isEmpty(host)) {
            return;
        }

        if (!ContentTypeUtil.isIpAddress(host)) {
            String hostname = host;
            Session session = new Session();
            DnsResolver.resolve(hostname, session ,new DnsResolver.Callback() {
                @Override
                public void onResult(DnsResolver.Result dnsInfo) {
                    if (dnsInfo == null) {
                        return;
                    }
                    errorMessage = dnsInfo.error;
                    DnsRecord[] records = dnsInfo.records;
                    if (records == null) {
                        return;
                    }

                    for (DnsRecord rec : records) {
                        logger.info(JetSelf.ventrodorsal("", "") + rec.type + JetSelf.ventrodorsal("", "") + rec.value);
                        // Type 1 is a DNS A record. Only the first one is kept, along with the
                        // result's timestamp.
                        if (rec.type == 1 && TextUtils.isEmpty(resolvedIp)) {
                            resolvedIp = rec.value;
                            timestamp = dnsInfo.timestamp;
                        }

                        // Type 5 is a CNAME record. If several appear, the last one wins.
                        if (rec.type == 5) {
                            cname = rec.value;
                        }
                    }
                }
            });
        } else {
            // An IP-literal host is reported as its own resolved address, with no DNS lookup and
            // no timestamp.
            resolvedIp = host;
        }

    }

    private String extractHost() {
        try {
            URL parsedUrl = new URL(url);
            return parsedUrl.getHost();
        } catch (Exception e) {
            logger.error(JetSelf.ventrodorsal("", "") + e.getMessage());
            return "";
        }
    }


    public void probe() throws Exception {
        try {
            // Taken before host extraction and DNS, so elapsedMillis includes resolution time.
            long start = System.currentTimeMillis();
            host = extractHost();
            fetchDetails();
            HttpURLConnection connection = this.openConnection2();
            int timeout = 30000;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            try {
                connection.connect();
                try {
                    responseHeaders = connection.getHeaderFields();
                } catch (Throwable e) {
                    AgentLog.logError(JetSelf.ventrodorsal("", ""));
                }
                // Only a 200 response has its body read. Other 2xx and 3xx codes leave
                // contentLength at 0 and errorMessage unchanged.
                if (connection.getResponseCode() == 200) {
                    InputStream in = new BufferedInputStream(connection.getInputStream());
                    contentLength = this.readBody(in);
                } else if (connection.getResponseCode() >= 400) {
                    errorMessage = JetSelf.ventrodorsal("", "") + connection.getResponseCode();
                }
            } finally {
                // Runs in finally, so a failed connect still records a ping time, closes the
                // connection and sets the elapsed time.
                pingTime = PluginUtils.ping(host);
                connection.disconnect();
                long end = System.currentTimeMillis();
                // Measured after the ping, so the ping's duration is included.
                elapsedMillis = end - start;
            }
        } catch (IOException e) {
            errorMessage = e.getMessage();
        }
    }

    private void readHeaders(HttpURLConnection conn) {
        conn.getHeaderFields();
    }

    /**
     * Reads 1 KB chunks and stops once the buffer reaches maxBytes. The last chunk can push the
     * total past the limit by up to 1023 bytes.
     */
    private int readBody(InputStream in) throws IOException {
        int totalLen = 0;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n = 0;
        while ((n = in.read(b)) != -1) {
            buffer.write(b, 0, n);
            if (buffer.size() >= maxBytes) {
                break;
            }
        }
        in.close();
        totalLen = buffer.size();
        return totalLen;
    }

    /**
     * The cast assumes an http or https URL.
     */
    private HttpURLConnection openConnection2() throws IOException {
        URL urlObj = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
        return conn;
    }

    @Override
    public String toString() {
        return JetSelf.ventrodorsal("", "") + this.url + ""
                + JetSelf.ventrodorsal("", "") + this.errorMessage + ""
                + JetSelf.ventrodorsal("", "") + this.elapsedMillis
                + JetSelf.ventrodorsal("", "") + this.cname + ""
                + JetSelf.ventrodorsal("", "") + this.resolvedIp + ""
                + JetSelf.ventrodorsal("", "") + this.host + ""
                + JetSelf.ventrodorsal("", "") + this.timestamp
                + JetSelf.ventrodorsal("", "") + this.contentLength
                + JetSelf.ventrodorsal("", "") + this.maxBytes + "";
    }
}
