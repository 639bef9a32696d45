/*
 * Snapshot of one HTTP transaction, built from an NBSTransactionState. URL, status, message,
 * carrier, protocol, sizes, headers and attributes come from the state's TransactionData, while
 * host, params and trace id are supplied by the caller. The constructor stamps the build time and,
 * unless the data disables it, records the calling thread's stack. That stack leaves out frames
 * matched by isInternalFrame and is capped at NBSAgent's stack trace limit. Setters let callers
 * override host, URL, status, params, content type, stack trace and attributes afterwards.
 */
package com.networkbench.agent.impl.dispatch.event;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.a.a.TransactionData;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.dispatch.EventType;
import com.networkbench.agent.impl.dispatch.HarvestItem;
import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.harvest.RequestMethodType;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import java.util.HashMap;
import java.util.Map;

import newly.JetSelf;

public class TransactionRecord extends HarvestItem {
    private static Logger2 log2 = LoggerFactory.getLogger();
    private String url;
    private int statusCode;
    private String message;
    private String stackTrace;
    private String host;
    private Map<String, Object> params;
    private String traceId;
    private String contentType;
    private String carrier;
    private String protocol;
    /**
     * Keeps this default only when the constructor returns early; otherwise it is replaced by the
     * data's own library type.
     */
    private HttpLibType httpLibType = HttpLibType.URLConnection;
    private RequestMethodType requestMethod;
    private String domain;
    private int bytesSent;
    private Map attributes;
    private String userAgent;
    private String remoteAddress;
    /**
     * Start as empty maps, but the constructor assigns the TransactionData's own header map
     * references to them. After that, edits made through either object show up in both.
     */
    public HashMap<String, String> requestHeaders = new HashMap<>();
    public HashMap<String, String> responseHeaders = new HashMap<>();

    /**
     * Only host, params and traceId come from the caller; every other field is read from the
     * state's TransactionData.
     */
    public TransactionRecord(NBSTransactionState transactionState, String host, Map<String, Object> params, String traceId) {
        super(EventType.TRANSACTION_RECORD);
        TransactionData transactionData = transactionState.getTransactionData();

        String urlStr = transactionData.getUrl();
        String message = transactionData.getMessage();
        // With no URL the constructor stops here. Every other field keeps its default: nulls,
        // status 0, URLConnection and empty header maps, and no timestamp is set.
        if (null == urlStr) {
            return;
        }

        this.url = urlStr;
        int statusCode = transactionData.getStatusCode();

        // A status of 0 is stored as -1, so a record never carries 0; 200 or 404 pass through
        // unchanged.
        if (statusCode == 0) {
            statusCode = -1;
        }

        this.statusCode = statusCode;

        // The build moment, not the transaction's start time.
        setTimestamp(System.currentTimeMillis());
        if (transactionData.isStackTraceDisabled()) {
            this.stackTrace = "";
        } else {
            // Taken on the constructing thread, so the trace shows the code path that created this
            // record.
            this.stackTrace = captureStackTrace();
        }
        this.host = host;
        this.params = params;

        this.carrier = transactionData.getCarrier();
        this.message = message;
        this.traceId = traceId;
        this.requestMethod = transactionData.getRequestMethod();
        this.contentType = transactionData.getContentType();
        this.protocol = transactionData.getProtocol();
        this.httpLibType = transactionData.getHttpLibType();
        this.bytesSent = transactionData.getBytesSent();
        this.domain = transactionData.getDomain();
        this.requestHeaders = transactionData.requestHeaders;
        this.responseHeaders = transactionData.responseHeaders;
        this.userAgent = transactionData.getUserAgent();
        this.attributes = transactionData.getAttributes();
        this.remoteAddress= transactionData.getRemoteAddress();
    }


    @Override
    public String toString() {

        String str = JetSelf.ventrodorsal("", "")
                + this.url + JetSelf.ventrodorsal("", "") + this.statusCode
                + JetSelf.ventrodorsal("", "") + this.host
                + JetSelf.ventrodorsal("", "") + this.stackTrace
                + JetSelf.ventrodorsal("", "") + this.traceId + JetSelf.ventrodorsal("", "")
                + this.message + JetSelf.ventrodorsal("", "") + this.carrier
                + JetSelf.ventrodorsal("", "") + this.contentType
                + JetSelf.ventrodorsal("", "") + this.bytesSent + JetSelf.ventrodorsal("", "")
                + this.requestMethod + JetSelf.ventrodorsal("", "") + this.protocol
                + JetSelf.ventrodorsal("", "") + this.bytesSent;
        str = str.replaceAll(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
        return str;
    }

    /**
     * Walks the current thread's stack from the top and appends each kept frame followed by a
     * newline. The counter counts kept frames only, so a limit of 5 yields at most five lines
     * however many skipped frames come first.
     */
    private String captureStackTrace() {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        int count = 0;

        for (int i = 0; i < stack.length; i++) {
            StackTraceElement e = stack[i];
            if (isInternalFrame(e))
                continue;

            sb.append(e.toString());
            if (i <= stack.length - 1) {
                sb.append("\n");
            }

            // Checked after appending, so a limit of 0 or below still keeps exactly one frame.
            if (++count >= NBSAgent.getStackTraceLimit()) {
                break;
            }
        }

        return sb.toString();
    }


    /**
     * A frame is treated as internal when its class name starts with the first prefix, or when its
     * class and method names both start with the strings of one of the two later prefix pairs.
     */
    private boolean isInternalFrame(StackTraceElement e) {
        String className = e.getClassName();
        String methodName = e.getMethodName();

        if (className.startsWith(JetSelf.ventrodorsal("", ""))) {
            return true;
        }

        if (className.startsWith(JetSelf.ventrodorsal("", ""))
                && methodName.startsWith(JetSelf.ventrodorsal("", ""))) {
            return true;
        }

        return className.startsWith(JetSelf.ventrodorsal("", ""))
                && methodName.startsWith(JetSelf.ventrodorsal("", ""));
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getDomain() {
        return domain;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    public String getCarrier() {
        return carrier;
    }

    public RequestMethodType getRequestMethod() {
        return requestMethod;
    }

    public String getMessage() {
        return message;
    }

    public HttpLibType getHttpLibType() {
        return this.httpLibType;
    }

    public String getUrl() {
        return url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getHost() {
        return host;
    }

    /**
     * Text built by captureStackTrace or passed to setStackTrace; it is empty when the
     * TransactionData had stack traces disabled.
     */
    public String getStackTrace2() {
        return stackTrace;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getProtocol() {
        return protocol;
    }


    /**
     * The map returned by TransactionData.getAttributes at construction, or the one last passed to
     * setAttributes.
     */
    public Map getAttributes() {
        return this.attributes;
    }

    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getRemoteAddress() {
        return this.remoteAddress;
    }
}
