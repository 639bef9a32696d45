/*
 * Snapshot of one finished HTTP request, copied from a transaction state in the constructor and
 * read through getters. Most fields are final, while status code, error code, library type and
 * action name can still be set. Durations, the error flag, protocol and domain are derived from
 * the copied fields. A second set of getters returns the same fields under other names.
 */
package com.networkbench.agent.impl.a.a;

import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.harvest.RequestMethodType;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.util.AgentConfig;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * One finished HTTP request, as {@link NBSTransactionState#end()} leaves it.
 */
public class TransactionData {

    private final String url;
    private final String urlParams;
    private final String message;
    private int statusCode;
    private int errorCode;
    private final long startTime;
    private final long endTime;
    /**
     * Empty until setActionName assigns the user action.
     */
    private String actionName = "";
    private final RequestMethodType requestMethod;
    private HttpLibType httpLibType;
    private final String carrier;
    private final String contentType;
    private final String appData;
    private final String appDataNew;
    private final String cdnVendorName;
    private final String remoteAddress;
    private final String suuid;
    private final String sessionId;
    private final int bytesSent;
    private final int bytesReceived;
    private final int totalTime;
    private final int queueTime;
    private final int timeToDns;
    private final int timeToConnect;
    private final int sslHandshakeTime;
    private final int firstPackageTime;
    private final int remainTime;
    private final boolean okhttp3;
    /**
     * Filled by putAll from the state's map, so entries added to that map later do not appear
     * here.
     */
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private final String presetAttribute;
    public String customAttributes;
    /**
     * Assigned, not copied: these are the state's own header maps.
     */
    public HashMap<String, String> requestHeaders;
    public HashMap<String, String> responseHeaders;

    public TransactionData(NBSTransactionState state) {
        url = state.getUrl();
        urlParams = state.getUrlParams();
        message = state.getErrorData().message;
        statusCode = state.getStatusCode();
        errorCode = state.getErrorCode();
        startTime = state.getStartTime();
        endTime = state.getEndTime();
        requestMethod = state.getRequestMethod();
        httpLibType = state.getHttpLibType();
        carrier = state.getCarrier();
        contentType = state.getContentType();
        appData = state.getAppData();
        appDataNew = state.getAppDataNew();
        cdnVendorName = state.getCdnVendorName();
        remoteAddress = state.getIpAddress();
        suuid = state.getUuid();
        // Taken from the config's current session when the snapshot is made, not from the state.
        sessionId = AgentConfig.getInstance().getSessionId();
        // Long counts are cast to int, so a value above 2147483647 wraps to a negative number.
        bytesSent = (int) state.getBytesSent();
        bytesReceived = (int) state.getBytesReceived();
        // e.g. created at 900, started at 1000 and ended at 1250 gives totalTime 250 and queueTime
        // 100.
        totalTime = (int) (state.getEndTime() - state.getStartTime());
        queueTime = (int) (state.getStartTime() - state.getCreateTime());
        timeToDns = state.getDnsElapse();
        timeToConnect = state.getTcpHandShakeTime();
        sslHandshakeTime = state.getSslHandShakeTime();
        firstPackageTime = state.getFirstPacketPeriod();
        remainTime = state.remainPackage;
        okhttp3 = state.isOkhttp3();
        requestHeaders = state.requestHeaderParam;
        responseHeaders = state.responseHeaderParam;
        presetAttribute = state.getRequestHeaderIdValue();
        attributes.putAll(state.getApmsList());
    }

    public String getUrl() {
        return url;
    }

    public String getUrlParams() {
        return urlParams;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public RequestMethodType getRequestMethod() {
        return requestMethod;
    }

    public HttpLibType getHttpLibType() {
        return httpLibType;
    }

    public void setHttpLibType(HttpLibType httpLibType) {
        this.httpLibType = httpLibType;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getContentType() {
        return contentType;
    }

    public String getAppData() {
        return appData;
    }

    public String getAppDataNew() {
        return appDataNew;
    }

    public String getCdnVendorName() {
        return cdnVendorName;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public String getSuuid() {
        return suuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    public int getBytesReceived() {
        return bytesReceived;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getQueueTime() {
        return queueTime;
    }

    public int getTimeToDns() {
        return timeToDns;
    }

    public int getTimeToConnect() {
        return timeToConnect;
    }

    public int getSslHandshakeTime() {
        return sslHandshakeTime;
    }

    public int getFirstPackageTime() {
        return firstPackageTime;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public boolean isOkhttp3() {
        return okhttp3;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getPresetAttribute() {
        return presetAttribute;
    }

    public String getExtraAttribute() {
        // null when no attributes were copied, otherwise the map's text, such as "{k=v}".
        return attributes.isEmpty() ? null : attributes.toString();
    }

    public boolean isStackTraceDisabled() {
        // Stack traces are kept only for requests that count as errors.
        return !isError();
    }

    public boolean isError() {
        // e.g. 404 with errorCode 0 is an error, as is 200 with any non-zero errorCode; 200 with 0
        // is not.
        return statusCode >= 400 || errorCode != 0;
    }

    public boolean isTimeCorrect() {
        // A negative total, from an end time earlier than the start, marks the timing as wrong.
        return totalTime >= 0;
    }

    public String getProtocol() {
        return url == null ? "" : URI.create(url).getScheme();
    }

    public String getDomain() {
        return url == null ? "" : URI.create(url).getHost();
    }

    public String getUserAgent() {
        // null when there are no request headers or no User-Agent entry.
        return requestHeaders == null ? null : requestHeaders.get("User-Agent");
    }

    public String getTraceId() {
        // The same value as getPresetAttribute.
        return presetAttribute;
    }

    // Without a DNS time of its own the request takes the one the DNS cache measured.
    public boolean isOk2DnsFromThread() {
        // A zero or negative time counts as no DNS time of its own.
        return timeToDns <= 0;
    }

    public String getAddressAllStr() {
        return getDomain() + '/' + remoteAddress;
    }

    @Override
    public String toString() {
        return url + ' ' + statusCode + ' ' + errorCode + ' ' + totalTime;
    }

    // The names a user action's trace reads the transaction by.
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getDuration() {
        // Same value as getTotalTime; the getters below likewise repeat fields read above.
        return totalTime;
    }

    public int getDnsTime() {
        return timeToDns;
    }

    public int getConnectTime() {
        return timeToConnect;
    }

    public int getSslTime() {
        return sslHandshakeTime;
    }

    public int getFirstPacketTime() {
        return firstPackageTime;
    }

    public int getWaitTime() {
        return queueTime;
    }

    public String getIpAddress() {
        return remoteAddress;
    }

    public RequestMethodType getRequestType() {
        return requestMethod;
    }

    public String getExtraInfo() {
        return message;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    // The user action the transaction ran in.
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }
}
