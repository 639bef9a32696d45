/*
 * Every method of this stub has an empty body or returns a fixed null or false, whatever its
 * arguments.
 */
package com.alipay.mobile.nebulacore.web;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import com.alipay.mobile.nebula.webview.APFileChooserParams;
import com.alipay.mobile.nebula.webview.APJsPromptResult;
import com.alipay.mobile.nebula.webview.APJsResult;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;

/*
 * Stand-in for the Alipay mPaaS Nebula SDK's web-chrome client (a vendor SDK, not to be had): the callbacks its web view makes,
 * each doing nothing by default.
 */
public class H5WebChromeClient {

    public void onProgressChanged(APWebView webView, int newProgress) {
    }

    public void openFileChooser(ValueCallback valueCallback, boolean capture) {
    }

    public void openFileChooser(ValueCallback valueCallback, boolean capture, APFileChooserParams params) {
    }

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public View getVideoLoadingProgressView() {
        return null;
    }

    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
    }

    public void onCloseWindow(APWebView webView) {
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onCreateWindow(APWebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        return false;
    }

    public void onGeolocationPermissionsHidePrompt() {
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    public void onHideCustomView() {
    }

    public boolean onJsAlert(APWebView webView, String url, String message, APJsResult appJsResult) {
        return false;
    }

    public boolean onJsBeforeUnload(APWebView webView, String url, String message, APJsResult appJsResult) {
        return false;
    }

    public boolean onJsConfirm(APWebView webView, String url, String message, APJsResult appJsResult) {
        return false;
    }

    public boolean onJsPrompt(APWebView webView, String url, String message, String defaultValue, APJsPromptResult appJsPromptResult) {
        return false;
    }

    public void onReceivedIcon(APWebView webView, Bitmap bitmap) {
    }

    public void onReceivedTitle(APWebView webView, String title) {
    }

    public void onReceivedTouchIconUrl(APWebView webView, String url, boolean precomposed) {
    }

    public void onRelease() {
    }

    public void onRequestFocus(APWebView webView) {
    }

    public void onShowCustomView(View view, APWebChromeClient.CustomViewCallback customViewCallback) {
    }
}
