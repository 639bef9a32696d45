package com.networkbench.agent.impl.webview;

import android.net.http.SslError;

import com.networkbench.agent.impl.util.WebViewDataStore;

/**
 * Turns a web view's load errors into the agent's error records: the web view's (negative) error codes
 * become codes above 900, which no HTTP status has.
 */
public class WebViewErrorHandler {

    public static int mapErrorCode(int errorCode) {
        return errorCode < 0 ? 900 - errorCode : errorCode;
    }

    public static void reportError(int errorCode, String description, String failingUrl) {
        WebErrorInfo info = new WebErrorInfo(failingUrl);
        info.forMainFrame = true;
        info.setErrorCode(mapErrorCode(errorCode));
        info.setErrorDesc(description);
        WebViewDataStore.addErrorInfo(info);
        WebViewDataStore.statusCodeMap.put(failingUrl, info.getErrorCode());
    }

    // An SSL error of the page's load: the code above 900 of the first error the certificate has.
    public static void reportSslError(SslError error, String pageUrl) {
        String url = error.getUrl() != null ? error.getUrl() : pageUrl;
        WebErrorInfo info = new WebErrorInfo(url);
        info.forMainFrame = url != null && url.equals(pageUrl);
        info.setErrorCode(950 + error.getPrimaryError());
        info.setErrorDesc(String.valueOf(error.getCertificate()));
        WebViewDataStore.addErrorInfo(info);
    }
}
