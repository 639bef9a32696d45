/*
 * Gathers the measurements of one HTTP request through setters and writes them out as a
 * fixed-position JSON array. The phase times start at -1, meaning not measured. correctDataInfo
 * fills a missing total from the phases and drops phases longer than that total, so it changes the
 * output only if it runs before asJsonArray. The unknown map holds JSON objects that go out
 * together as the last element of the array.
 */
package com.networkbench.agent.impl.harvest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP transaction as it is uploaded: a positional JSON array, plugin results last.
 */
public class ActionData extends HarvestableArray {

    /**
     * The empty-string defaults keep these fields non-null, and setIP maps null to an empty
     * string, so IP is never null when asJsonArray writes it.
     */
    private String suuid = "";
    private String url;
    private String urlParams;
    private String IP = "";
    private String carrier = "";
    private String connectType = "";
    private String appData;
    private String appDataNew;
    private String appPhase;
    private String contentType;
    private String cdnVendorName = "";
    private String addressAllStr;
    private String sessionId;
    private RequestMethodType requestMethod;
    private HttpLibType httpLibType;
    private int statusCode;
    private int errorCode;
    private int totalTime;
    private int bytesReceived;
    private int bytesSent;
    /**
     * -1 marks a phase that was not measured: getAllTime counts it as 0, and asJsonArray writes
     * the -1 as it is.
     */
    private int time_to_dns = -1;
    private int time_to_connect = -1;
    private int time_ssl_handshake = -1;
    private int time_first_package = -1;
    private int remainPkTime = -1;
    private int timeToQueueTime;
    private int dataTag;
    private long timestamp;
    private boolean okhttp3;
    private boolean ok2DnsFromThread;
    /**
     * These two header maps are public and mutable, and asJsonArray does not write them.
     */
    public HashMap<String, String> requestHeaderParam = new HashMap<String, String>();
    public HashMap<String, String> responseHeaderParam = new HashMap<String, String>();
    /**
     * JSON objects under string keys; callers fill them through getUnknown, and they are written
     * as a single object at the end of the array.
     */
    private final Map<String, JsonObject> unknown = new HashMap<String, JsonObject>();

    public void setSuuid(String suuid) { this.suuid = suuid; }
    public void setUrl(String url) { this.url = url; }
    public String getUrl() { return url; }
    public void setUrlParams(String urlParams) { this.urlParams = urlParams; }
    public String getUrlParams() { return urlParams; }
    public RequestMethodType getRequestMethod() { return requestMethod; }
    public int getErrorCode() { return errorCode; }
    public int getBytesReceived() { return bytesReceived; }
    public int getBytesSent() { return bytesSent; }
    public int getTime_to_dns() { return time_to_dns; }
    public int getTime_ssl_handshake() { return time_ssl_handshake; }
    public String getAppData() { return appData; }
    public String getAppDataNew() { return appDataNew; }
    public long getTimestamp() { return timestamp; }
    public void setIP(String IP) { this.IP = IP == null ? "" : IP; }
    public String getIP() { return IP; }
    public void setCarrier(String carrier) { this.carrier = carrier; }
    public void setConnectType(String connectType) { this.connectType = connectType; }
    public void setAppData(String appData) { this.appData = appData; }
    public void setAppDataNew(String appDataNew) { this.appDataNew = appDataNew; }
    public void setAppPhase(String appPhase) { this.appPhase = appPhase; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public void setCdnVendorName(String cdnVendorName) { this.cdnVendorName = cdnVendorName; }
    public void setAddressAllStr(String addressAllStr) { this.addressAllStr = addressAllStr; }
    public String getAddressAllStr() { return addressAllStr; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setRequestMethod(RequestMethodType requestMethod) { this.requestMethod = requestMethod; }
    public void setHttpLibType(HttpLibType httpLibType) { this.httpLibType = httpLibType; }
    public HttpLibType getHttpLibType() { return httpLibType; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public int getStatusCode() { return statusCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setTotalTime(int totalTime) { this.totalTime = totalTime; }
    public int getTotalTime() { return totalTime; }
    public void setBytesReceived(int bytesReceived) { this.bytesReceived = bytesReceived; }
    public void setBytesSent(int bytesSent) { this.bytesSent = bytesSent; }
    public void setTime_to_dns(int time) { this.time_to_dns = time; }
    public void setTime_to_connect(int time) { this.time_to_connect = time; }
    public int getTime_to_connect() { return time_to_connect; }
    public void setTime_ssl_handshake(int time) { this.time_ssl_handshake = time; }
    public void setTime_first_package(int time) { this.time_first_package = time; }
    public int getTime_first_package() { return time_first_package; }
    public void setRemainPkTime(int time) { this.remainPkTime = time; }
    public int getRemainPkTime() { return remainPkTime; }
    public void setTimeToQueueTime(int time) { this.timeToQueueTime = time; }
    public void setDataTag(int dataTag) { this.dataTag = dataTag; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setOkhttp3(boolean okhttp3) { this.okhttp3 = okhttp3; }
    public boolean isOkhttp3() { return okhttp3; }
    public void setOk2DnsFromThread(boolean ok2DnsFromThread) { this.ok2DnsFromThread = ok2DnsFromThread; }
    public boolean isOk2DnsFromThread() { return ok2DnsFromThread; }
    public Map<String, JsonObject> getUnknown() { return unknown; }

    // The sum of the measured phases, for a transaction whose own total time is not usable.
    public int getAllTime() {
        // Negative phases count as zero: dns 20, connect 30, ssl -1, first package 100 and
        // remainder 50 give 20+30+0+100+50 = 200.
        return Math.max(0, time_to_dns) + Math.max(0, time_to_connect) + Math.max(0, time_ssl_handshake)
                + Math.max(0, time_first_package) + Math.max(0, remainPkTime);
    }

    // Phases longer than the whole are not measurements of this request.
    public void correctDataInfo() {
        // A total of 0 or below is replaced by the phase sum, e.g. 200 in the getAllTime example;
        // no phase can exceed that sum, so none of the checks below then fire.
        if (totalTime <= 0) {
            totalTime = getAllTime();
        }
        // With a positive total, e.g. total 100 and dns 150, dns becomes -1 and shorter phases
        // stay; a phase equal to the total is kept.
        if (time_to_dns > totalTime) time_to_dns = -1;
        if (time_to_connect > totalTime) time_to_connect = -1;
        if (time_ssl_handshake > totalTime) time_ssl_handshake = -1;
        if (time_first_package > totalTime) time_first_package = -1;
        if (remainPkTime > totalTime) remainPkTime = -1;
    }

    @Override
    public JsonArray asJsonArray() {
        // The positions are fixed: 0 timestamp, 1 url, 2 method, 3 status, 4 error code, 5 total,
        // 6 to 10 the five phases, 11 queue time, 12 bytes sent, 13 bytes received, 14 IP, 15
        // library, 16 content type, 17 CDN vendor, 18 URL params, 19 suuid, 20 session id, 21
        // plugin object; a field added anywhere but the end shifts every later index.
        JsonArray a = new JsonArray();
        a.add(new JsonPrimitive(timestamp));
        // The nullable strings are written as an empty string when null, so the array keeps its
        // length.
        a.add(new JsonPrimitive(url == null ? "" : url));
        // String.valueOf writes the text null when no method was set, rather than failing;
        // position 15 works the same for the library.
        a.add(new JsonPrimitive(String.valueOf(requestMethod)));
        a.add(new JsonPrimitive(statusCode));
        a.add(new JsonPrimitive(errorCode));
        a.add(new JsonPrimitive(totalTime));
        a.add(new JsonPrimitive(time_to_dns));
        a.add(new JsonPrimitive(time_to_connect));
        a.add(new JsonPrimitive(time_ssl_handshake));
        a.add(new JsonPrimitive(time_first_package));
        a.add(new JsonPrimitive(remainPkTime));
        a.add(new JsonPrimitive(timeToQueueTime));
        a.add(new JsonPrimitive(bytesSent));
        a.add(new JsonPrimitive(bytesReceived));
        a.add(new JsonPrimitive(IP));
        a.add(new JsonPrimitive(String.valueOf(httpLibType)));
        a.add(new JsonPrimitive(contentType == null ? "" : contentType));
        a.add(new JsonPrimitive(cdnVendorName == null ? "" : cdnVendorName));
        a.add(new JsonPrimitive(urlParams == null ? "" : urlParams));
        a.add(new JsonPrimitive(suuid == null ? "" : suuid));
        a.add(new JsonPrimitive(sessionId == null ? "" : sessionId));
        JsonObject plugins = new JsonObject();
        for (Map.Entry<String, JsonObject> e : unknown.entrySet()) {
            // String.valueOf turns a null key, which HashMap allows, into the text null.
            plugins.add(String.valueOf(e.getKey()), e.getValue());
        }
        a.add(plugins);
        return a;
    }

    @Override
    public String toString() {
        // Builds the whole array on each call, so logging a transaction costs as much as
        // serializing it.
        return asJsonArray().toString();
    }
}
