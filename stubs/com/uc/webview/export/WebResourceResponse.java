/*
 * Keeps the six constructor values in final fields and hands each back, as given, from its getter.
 */
package com.uc.webview.export;

/*
 * Part of the stand-in for the UC web-view SDK (com.uc.webview, not on Maven Central): a response of the web view, as Android's WebResourceResponse.
 */
public class WebResourceResponse {

    private final String mimeType;
    private final String encoding;
    private final int statusCode;
    private final String reasonPhrase;
    private final java.util.Map<String, String> responseHeaders;
    private final java.io.InputStream data;

    public WebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase,
                               java.util.Map<String, String> responseHeaders, java.io.InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.responseHeaders = responseHeaders;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public java.util.Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public java.io.InputStream getData() {
        return data;
    }
}
