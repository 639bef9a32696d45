/*
 * In this stub, each method ignores its arguments: no request or response is intercepted, no URL
 * loading or key event is overridden, and the JS bridge and the page, redirect and share URLs and
 * the request map all come back null.
 */
package com.alipay.mobile.nebulacore.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.webview.APHttpAuthHandler;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebResourceRequest;
import com.alipay.mobile.nebula.webview.APWebView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the Alipay mPaaS Nebula SDK's web-view client (a vendor SDK, not to be had): the callbacks its web view makes,
 * each doing nothing by default.
 */
public class H5WebViewClient {

    public void onPageStarted(APWebView webview, String url, Bitmap favicon) {
    }

    public void onReceivedError(APWebView webView, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedSslError(APWebView webView, APSslErrorHandler handler, SslError error) {
    }

    public WebResourceResponse shouldInterceptRequest(APWebView view, APWebResourceRequest request) {
        return null;
    }

    public WebResourceResponse shouldInterceptRequest(APWebView view, String url) {
        return null;
    }

    public void doUpdateVisitedHistory(APWebView webView, String url, boolean isReload) {
    }

    public String getJSBridge() {
        return null;
    }

    public String getPageUrl() {
        return null;
    }

    public String getRedirectUrl() {
        return null;
    }

    public Map getRequestMap() {
        return null;
    }

    public String getShareUrl() {
        return null;
    }

    public void onFirstVisuallyRender(APWebView view) {
    }

    public void onFormResubmission(APWebView view, Message dontResend, Message resend) {
    }

    public void onLoadResource(APWebView view, String url) {
    }

    public void onPageFinished(APWebView view, String url, long loadTime) {
    }

    public void onReceivedHttpAuthRequest(APWebView view, APHttpAuthHandler handler, String host, String realm) {
    }

    public void onReceivedHttpError(APWebView view, int errorCode, String description) {
    }

    public void onReceivedLoginRequest(APWebView view, String realm, String account, String args) {
    }

    public void onReceivedResponseHeader(Map<String, List<String>> headers) {
    }

    public void onRelease() {
    }

    public void onResourceFinishLoad(APWebView view, String url, long size) {
    }

    public void onResourceResponse(APWebView view, HashMap<String, String> resourceResponse) {
    }

    public void onScaleChanged(APWebView view, float oldScale, float newScale) {
    }

    public void onTooManyRedirects(APWebView view, Message cancelMsg, Message continueMsg) {
    }

    public void onUnhandledKeyEvent(APWebView view, KeyEvent event) {
    }

    public void onWebViewEvent(APWebView view, int eventType, Object extra) {
    }

    public void setCheckingUrl(String url) {
    }

    public void setWebProvider(H5ContentProvider provider) {
    }

    public boolean shouldInterceptResponse(APWebView view, HashMap<String, String> receivedHeader) {
        return false;
    }

    public boolean shouldOverrideKeyEvent(APWebView view, KeyEvent event) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(APWebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoadingForUC(APWebView view, String url, int isForMainFrame) {
        return false;
    }
}
