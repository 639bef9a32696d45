package com.networkbench.agent.impl.webview;

import java.io.InputStream;
import java.util.Map;

/**
 * A resource a web page loaded: the request (see {@link WebErrorInfo}), whether a tap led to it, and the
 * response's status, type, encoding, headers and body.
 */
public class WebResourceInfo extends WebErrorInfo {

    public boolean isWebResourceRequest;
    private boolean clickedOnLink;
    private InputStream inputStream;
    private String encoding;
    private String mimeType;
    private String reasonPhrase;
    private Map header;
    private int statusCode;

    public WebResourceInfo(String url) {
        super(url);
    }

    public void setClickedOnLink(boolean clickedOnLink) {
        this.clickedOnLink = clickedOnLink;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public void setHeader(Map header) {
        this.header = header;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMimeType() {
        return mimeType;
    }
}
