/*
 * Wraps a Nebula H5WebChromeClient so that WebView page-load progress can trigger monitoring
 * script injection. onProgressChanged first runs injectScripts and only then forwards to the
 * delegate. Every other callback passes straight to the delegate, and its result is returned
 * unchanged. Injection depends on several checks in turn: the progress threshold, the agent
 * config, the Harvest network switch and JavaScript being enabled. It is limited by a static
 * counter that all instances share.
 */
package com.networkbench.agent.impl.webview.chrome;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

import com.alipay.mobile.nebula.webview.APFileChooserParams;
import com.alipay.mobile.nebula.webview.APJsPromptResult;
import com.alipay.mobile.nebula.webview.APJsResult;
import com.alipay.mobile.nebula.webview.APWebChromeClient;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebChromeClient;
import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.webview.JsPageUtil;

import newly.StringDecoder;

public class NBSWebChromeClient extends H5WebChromeClient {

    /**
     * 进度值达到多少时才开始注入脚本
     **/
    public static int progressThreshold = 15;

    /**
     * Every forwarding method dereferences this without a check, so the constructor must receive a
     * non-null client.
     */
    private H5WebChromeClient delegate;

    /**
     * 已注入次数，达到 10 次后不再注入，进度到 100 时重置
     **/
    private static int injectCount = 0;


    public NBSWebChromeClient(H5WebChromeClient delegate) {
        this.delegate = delegate;
    }

    /**
     * Each check returns silently, and the counter reset at the end is reached only after all of
     * them pass. For example, a progress-100 call with JavaScript disabled returns at the else
     * branch and leaves injectCount unchanged. A call below progressThreshold, say 10 against 15,
     * returns before any check.
     */
    public static void injectScripts(APWebView view, int newProgress) {

        if (newProgress < progressThreshold)
            return;

        // Any Throwable, including one from injectDomSession, which has no catch of its own, is
        // swallowed here. In that case the increment and the reset below are skipped for this
        // call.
        try {
            if (!AgentConfig.getInstance().isWebViewInjectEnabled())
                return;

            if (!Harvest.isHttp_network_enabled())
                return;

            AgentLog.alert(StringDecoder.decode("",
                    ""));

            if (view.getSettings().getJavaScriptEnabled()) {
                AgentLog.debug(StringDecoder.decode("", ""));

            } else {
                return;
            }

            // The four scripts are queued on the view in a fixed order: info block,
            // resource-timing script, height script, DOM session script. None of their result
            // callbacks does anything.
            if (injectCount < 10) {
                injectInfo(view);
                injectScript(view, JsPageUtil.jsWithResourceTiming);
                injectHeight(view);
                injectDomSession(view);
                injectCount++;
            }


            // The reset comes after injection, so one progress-100 call can inject and still
            // restore the budget. For example, once the count is 10, a call at progress 60 injects
            // nothing, and a later call at 100 also injects nothing but sets the count to 0 for
            // the next load.
            if (newProgress >= 100)
                injectCount = 0;

        } catch (Throwable e) {
        }
    }


    /**
     * Alternates fixed decoded fragments with six String.format calls. These fill in the info id,
     * flag, script key, tag, app version and OS name. The app version comes from
     * AgentConfig.appVersion when NBSAgent has no application information. The full script is
     * logged at debug level before it is returned.
     */
    private static String buildInfoScript() {


        String infoScript = StringDecoder.decode("", "")
                + String.format(StringDecoder.decode("", ""), AgentConfig.getInstance().getInfoId())

                + StringDecoder.decode("", "")
                + String.format(StringDecoder.decode("", ""), AgentConfig.getInstance().getInfoFlag())

                + StringDecoder.decode("", "")
                + String.format(StringDecoder.decode("", ""), AgentConfig.getInstance().getScriptKey())

                + StringDecoder.decode("", "")
                + String.format(StringDecoder.decode("", ""), AgentConfig.getInstance().getInfoTag())

                + StringDecoder.decode("", "")
                + String.format(StringDecoder.decode("", ""), NBSAgent.getApplicationInformation() == null ? AgentConfig.getInstance().appVersion : NBSAgent.getApplicationInformation().getAppVersion())

                + StringDecoder.decode("", "")
                + String.format(StringDecoder.decode("", ""), NBSAgent.getDeviceInformation().getOsName())
                + StringDecoder.decode("", "");


        AgentLog.debug(StringDecoder.decode("", "") + infoScript);
        return infoScript;
    }



    /**
     * A null or empty script key gives only JsInjectHeight between the wrapper fragments.
     * Otherwise the text from getHeightScript, built from the key, is appended. Any Throwable is
     * logged by message only.
     */
    @TargetApi(19)
    private static void injectHeight(APWebView view) {
        try {
            AgentLog.debug(StringDecoder.decode("", ""));


            if (TextUtils.isEmpty(AgentConfig.getInstance().getScriptKey())) {
                view.evaluateJavascript(StringDecoder.decode("", "")
                        + JsPageUtil.JsInjectHeight
                        + StringDecoder.decode("", ""), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });

            } else {
                view.evaluateJavascript(StringDecoder.decode("", "")
                        + JsPageUtil.JsInjectHeight + getHeightScript()
                        + StringDecoder.decode("", ""), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }


        } catch (Throwable e) {
            AgentLog.debug(e.getMessage());
        }

    }


    /**
     * Injection runs before the delegate sees the progress, and the progress is logged last.
     */
    @Override
    public void onProgressChanged(APWebView webView, int newProgress) {
        injectScripts(webView, newProgress);
        delegate.onProgressChanged(webView, newProgress);
        AgentConfig.logger.log(StringDecoder.decode("", "") + newProgress);


    }

    @Override
    public void openFileChooser(ValueCallback valueCallback, boolean capture) {
        delegate.openFileChooser(valueCallback, capture);
    }

    @Override
    public void openFileChooser(ValueCallback valueCallback, boolean capture, APFileChooserParams params) {
        delegate.openFileChooser(valueCallback, capture, params);
    }

    /**
     * There is no try here, so an evaluateJavascript failure propagates to the catch in
     * injectScripts.
     */
    private static void injectDomSession(APWebView view) {
        AgentLog.debug(StringDecoder.decode("",
                ""));

        view.evaluateJavascript(StringDecoder.decode("",
                "") + JsPageUtil.JsDomSession
                + StringDecoder.decode("",
                ""), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    /**
     * A failure is logged with its message and its stack trace is printed. injectScripts then goes
     * on to the next script.
     */
    private static void injectInfo(APWebView view) {
        try {

            view.evaluateJavascript(StringDecoder.decode("", "") + buildInfoScript()
                            + StringDecoder.decode("", ""),
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
        } catch (Throwable e) {
            AgentLog.debug(StringDecoder.decode("", "") + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * A general wrapper that puts the script between two decoded fragments. injectScripts uses it
     * for the resource-timing script.
     */
    private static void injectScript(APWebView view, String script) {
        try {
            view.evaluateJavascript(StringDecoder.decode("", "") + script
                    + StringDecoder.decode("", ""), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } catch (Throwable e) {
            AgentLog.debug(StringDecoder.decode("", "") + e.getMessage());
        }

    }


    /**
     * Returns an empty string if formatting throws, so injectHeight still has text to concatenate.
     */
    public static String getHeightScript() {
        try {
            return String.format(StringDecoder.decode("", ""),
                    AgentConfig.getInstance().getScriptKey());
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * From here on, each override passes its arguments to the delegate unchanged and returns the
     * delegate's result as is.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        delegate.getVisitedHistory(valueCallback);
    }

    @Override
    public void onCloseWindow(APWebView webView) {
        delegate.onCloseWindow(webView);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(APWebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        return delegate.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        delegate.onHideCustomView();
    }

    /**
     * The JS dialog callbacks return the delegate's boolean, so whether a dialog counts as handled
     * is decided entirely by the wrapped client.
     */
    @Override
    public boolean onJsAlert(APWebView webView, String url, String message, APJsResult appJsResult) {
        return delegate.onJsAlert(webView, url, message, appJsResult);
    }

    @Override
    public boolean onJsBeforeUnload(APWebView webView, String url, String message, APJsResult appJsResult) {
        return delegate.onJsBeforeUnload(webView, url, message, appJsResult);
    }

    @Override
    public boolean onJsConfirm(APWebView webView, String url, String message, APJsResult appJsResult) {
        return delegate.onJsConfirm(webView, url, message, appJsResult);
    }

    @Override
    public boolean onJsPrompt(APWebView webView, String url, String message, String defaultValue, APJsPromptResult appJsPromptResult) {
        return delegate.onJsPrompt(webView, url, message, defaultValue, appJsPromptResult);
    }

    @Override
    public void onReceivedIcon(APWebView webView, Bitmap bitmap) {
        delegate.onReceivedIcon(webView, bitmap);
    }

    @Override
    public void onReceivedTitle(APWebView webView, String title) {
        delegate.onReceivedTitle(webView, title);
    }

    @Override
    public void onReceivedTouchIconUrl(APWebView webView, String url, boolean precomposed) {
        delegate.onReceivedTouchIconUrl(webView, url, precomposed);
    }

    @Override
    public void onRelease() {
        delegate.onRelease();
    }

    @Override
    public void onRequestFocus(APWebView webView) {
        delegate.onRequestFocus(webView);
    }

    @Override
    public void onShowCustomView(View view, APWebChromeClient.CustomViewCallback customViewCallback) {
        delegate.onShowCustomView(view, customViewCallback);
    }
}
