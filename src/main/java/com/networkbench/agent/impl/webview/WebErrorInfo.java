package com.networkbench.agent.impl.webview;

import java.util.Map;

/**
 * A request of a web page that failed: its URL and method, whether it was the page itself, the error and
 * the request's headers.
 */
public class WebErrorInfo {

    public final String url;
    public boolean forMainFrame;
    private String method = "";
    private int errorCode;
    private String errorDesc = "";
    private Map headerFields;

    public WebErrorInfo(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setHeaderFields(Map headerFields) {
        this.headerFields = headerFields;
    }

    public Map getHeaderFields() {
        return headerFields;
    }
}
