/*
 * Gathers the facts of one HTTP request as an instrumented client reports them: URL and method,
 * status or error, byte counts, phase timings, headers and addresses. The setters may be called in
 * any order while the request runs. end then stamps the end time if none was set, marks the state
 * complete and builds one TransactionData from this object. Phase timings start at -1 and the
 * start time starts at creation, so values that were never set stay recognisable.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.a.a.TransactionData;
import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.harvest.RequestMethodType;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * What is known of one HTTP request while it runs; {@link #end()} freezes it into a {@link TransactionData}.
 */
public class NBSTransactionState {

    /**
     * Details of a failed request. The fields start as empty strings and an empty map, and
     * setErrorDataInfo turns a null message or exception into an empty string.
     */
    public static class ErrorData {
        public String message = "";
        public Map<String, Object> headers = new HashMap<String, Object>();
        public String exception = "";
    }

    private final long createTime = System.currentTimeMillis();
    /**
     * Starts at the creation time; setUrl moves it to the moment the URL is set.
     */
    private long startTime = createTime;
    private long endTime;
    private String url;
    private String urlParams;
    private String allGetRequestParams;
    private RequestMethodType requestMethod = RequestMethodType.GET;
    private HttpLibType httpLibType = HttpLibType.URLConnection;
    private String carrier = "";
    private int statusCode;
    private int errorCode;
    private String exception;
    private long bytesSent;
    private long bytesReceived;
    private String contentType;
    private String appData;
    private String appDataNew;
    private String cdnVendorName = "";
    private String ipAddress = "";
    /**
     * This and the next three phase times stay -1 until an instrumented client sets them.
     */
    private int dnsElapse = -1;
    private int tcpHandShakeTime = -1;
    private int sslHandShakeTime = -1;
    private int firstPacketPeriod = -1;
    public int remainPackage = -1;
    private boolean okhttp3;
    private String uuid = "";
    private String requestHeaderIdValue;
    private final Map<String, String> apmsList = new HashMap<String, String>();
    public HashMap<String, String> requestHeaderParam = new HashMap<String, String>();
    public HashMap<String, String> responseHeaderParam = new HashMap<String, String>();
    private ErrorData errorData = new ErrorData();
    /**
     * Set once by end, which keeps end from building the data a second time.
     */
    private boolean complete;
    private TransactionData transactionData;

    /**
     * Also restarts the clock. A state created at 1000 ms whose URL is set at 1040 ms has a
     * startTime of 1040, while createTime stays 1000.
     */
    public void setUrl(String url) {
        this.url = url;
        this.startTime = System.currentTimeMillis();
    }

    public String getUrl() {
        return url;
    }

    public void setUrlParams(String urlParams) {
        this.urlParams = urlParams;
    }

    public String getUrlParams() {
        return urlParams;
    }

    public void setAllGetRequestParams(String params) {
        this.allGetRequestParams = params;
    }

    public void setRequestMethod(RequestMethodType requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setHttpLibType(HttpLibType httpLibType) {
        this.httpLibType = httpLibType;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setErrorCode(int errorCode, String exception) {
        this.errorCode = errorCode;
        this.exception = exception;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getException() {
        return exception;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    /**
     * Only a positive count replaces the stored one, so 0 or a negative count keeps the earlier
     * value. setBytesReceived, by contrast, overwrites in every case.
     */
    public void setBytesReceivedContent(long bytesReceived) {
        if (bytesReceived > 0) {
            this.bytesReceived = bytesReceived;
        }
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setAppDataNew(String appDataNew) {
        this.appDataNew = appDataNew;
    }

    public void setCdnVendorName(String cdnVendorName) {
        this.cdnVendorName = cdnVendorName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getDnsElapse() {
        return dnsElapse;
    }

    public void setDnsElapse(int dnsElapse) {
        this.dnsElapse = dnsElapse;
    }

    public int getTcpHandShakeTime() {
        return tcpHandShakeTime;
    }

    public void setTcpHandShakeTime(int tcpHandShakeTime) {
        this.tcpHandShakeTime = tcpHandShakeTime;
    }

    public int getSslHandShakeTime() {
        return sslHandShakeTime;
    }

    public void setSslHandShakeTime(int sslHandShakeTime) {
        this.sslHandShakeTime = sslHandShakeTime;
    }

    public int getFirstPacketPeriod() {
        return firstPacketPeriod;
    }

    public void setFirstPacketPeriod(int firstPacketPeriod) {
        this.firstPacketPeriod = firstPacketPeriod;
    }

    public boolean isOkhttp3() {
        return okhttp3;
    }

    public void setokhttp3(boolean okhttp3) {
        this.okhttp3 = okhttp3;
    }

    public void setUUid(String uuid) {
        this.uuid = uuid;
    }

    public Map<String, String> getApmsList() {
        return apmsList;
    }

    public void setRequestHeaderIdValue(String value) {
        this.requestHeaderIdValue = value;
    }

    /**
     * Headers are stored as given, null included; a null message or exception becomes an empty
     * string.
     */
    public void setErrorDataInfo(String message, Map<String, Object> headers, String exception) {
        errorData.message = message == null ? "" : message;
        errorData.headers = headers;
        errorData.exception = exception == null ? "" : exception;
    }

    public ErrorData getErrorData() {
        return errorData;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    // The response has come: the end time is taken now unless the body reader set it.
    public void setEndState() {
        if (endTime == 0) {
            endTime = System.currentTimeMillis();
        }
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * A request is an error at HTTP 400 or above, or with any nonzero error code. A 404 with error
     * code 0 counts as an error, and so does a 200 with a nonzero error code.
     */
    public boolean isError() {
        return statusCode >= 400 || errorCode != 0;
    }

    /**
     * The first call sets complete, fills in the end time and builds the TransactionData. Later
     * calls return that same object without building it again.
     */
    public TransactionData end() {
        if (!complete) {
            complete = true;
            setEndState();
            transactionData = new TransactionData(this);
        }
        return transactionData;
    }

    /**
     * Goes through end, so reading the data completes the transaction and fixes its end time.
     */
    public TransactionData getTransactionData() {
        return end();
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public RequestMethodType getRequestMethod() {
        return requestMethod;
    }

    public HttpLibType getHttpLibType() {
        return httpLibType;
    }

    public String getCarrier() {
        return carrier;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public long getBytesReceived() {
        return bytesReceived;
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

    public String getIpAddress() {
        return ipAddress;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRequestHeaderIdValue() {
        return requestHeaderIdValue;
    }

    @Override
    public String toString() {
        return "" + url + ' ' + requestMethod + ' ' + statusCode + ' ' + errorCode + ' ' + (endTime - startTime);
    }
}
