package com.uc.webview.export;

/*
 * Part of the stand-in for the UC web-view SDK (com.uc.webview, not on Maven Central): a request of the web view, as Android's WebResourceRequest.
 */
public interface WebResourceRequest {

    android.net.Uri getUrl();

    boolean isForMainFrame();

    boolean hasGesture();

    String getMethod();

    java.util.Map<String, String> getRequestHeaders();
}
