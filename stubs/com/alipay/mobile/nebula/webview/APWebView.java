package com.alipay.mobile.nebula.webview;

/*
 * Part of the stand-in for the Alipay mPaaS Nebula SDK (a vendor SDK, not to be had): the SDK's web view, as its clients see it.
 */
public interface APWebView {

    android.webkit.WebSettings getSettings();

    void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback);
}
