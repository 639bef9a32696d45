/*
 * Wraps an existing H5WebViewClient, forwards each overridden callback to it, and adds monitoring
 * on page start, load errors and SSL errors. onPageStarted saves the page URL in currentUrl.
 * onReceivedSslError later reports that URL with the error, because its own callback gets no URL.
 * Error reporting runs only when both AgentConfig switches and both Harvest switches are on. Any
 * exception from reporting is logged and swallowed, so the delegate still receives the callback.
 * All other overrides forward to the delegate or return its result unchanged.
 */
package com.networkbench.agent.impl.webview.chrome;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;

import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.webview.APHttpAuthHandler;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebResourceRequest;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.web.H5WebViewClient;
import com.networkbench.agent.impl.logging.LogHelper;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.webview.WebViewErrorHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newly.StringDecoder;

/**
 * Extends H5WebViewClient so it can be installed wherever that type is expected, while the
 * callback behaviour stays with the wrapped instance.
 */
public class DelegatingWebViewClient extends H5WebViewClient {

	/**
	 * URL from the most recent onPageStarted, or empty before the first one. It is never cleared,
	 * so it keeps its value until the next page starts.
	 */
	private String currentUrl = "";
	
	/**
	 * Must be non-null: every override dereferences it without a check, so a null from the
	 * constructor fails on the first callback.
	 */
	private H5WebViewClient delegate;
	
	public DelegatingWebViewClient(H5WebViewClient delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onPageStarted(APWebView webview, String url, Bitmap favicon) {
		// The delegate runs first, so the URL is stored and logged only after it returns normally.
		delegate.onPageStarted(webview, url, favicon);
		currentUrl = url;
		LogHelper.notice(StringDecoder.decode("", "") + url
				+ StringDecoder.decode("", "")
				+ webview.getClass().getName() + StringDecoder.decode("", "") + webview);
		// With both Harvest switches on, this adds one more log line; nothing is recorded at page
		// start.
		if (Harvest.isHttp_network_enabled() && Harvest.isWebView_enabled()) {
			LogHelper.notice(StringDecoder.decode("", ""));
		}

	}

	@Override
	public void onReceivedError(APWebView webView, int errorCode, String description, String failingUrl) {
		// If any of the four switches is off, the error goes straight to the delegate without
		// being logged or reported.
		if (AgentConfig.getInstance().isMonitorEnabled() && AgentConfig.getInstance().isWebViewEnabled()) {
			try {
				if (Harvest.isHttp_network_enabled() && Harvest.isWebView_enabled()) {
					AgentConfig.logger.debug(StringDecoder.decode("", "")
							+ errorCode + StringDecoder.decode("", "") + description
							+ StringDecoder.decode("", "") + failingUrl);
					// The raw errorCode is passed on, and WebViewErrorHandler does any mapping.
					WebViewErrorHandler.reportError(errorCode, description, failingUrl);
				}
			} catch (Exception ex) {
				// The log omits the exception detail. Swallowing the exception keeps the delegate
				// call below running.
				AgentConfig.logger.error(StringDecoder.decode("", ""));
			}
		}
		// The delegate call sits outside the try, so exceptions thrown by the delegate still reach
		// the WebView.
		delegate.onReceivedError(webView, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedSslError(APWebView webView, APSslErrorHandler handler, SslError error) {
		if (AgentConfig.getInstance().isMonitorEnabled() && AgentConfig.getInstance().isWebViewEnabled()) {
			try {
				if (Harvest.isHttp_network_enabled() && Harvest.isWebView_enabled()) {
					AgentConfig.logger.debug(StringDecoder.decode("", ""));
					// The SSL callback carries no URL, so the page URL from the last onPageStarted
					// is reported. A failing subresource is therefore attributed to its page.
					WebViewErrorHandler.reportSslError(error, currentUrl);
				}
			} catch (Exception ex) {
				AgentConfig.logger.error(StringDecoder.decode("", ""));
			}
		}
		// The handler is not touched here; the delegate alone decides whether to proceed or cancel
		// the connection.
		delegate.onReceivedSslError(webView, handler, error);
	}

    /**
     * No monitoring on this path: the delegate's response, or its null, is returned as is.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(APWebView view, APWebResourceRequest request) {
        return delegate.shouldInterceptRequest(view, request);
    }

    /**
     * Same pass-through for the URL-string overload; the TargetApi annotation only affects lint
     * checks.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public WebResourceResponse shouldInterceptRequest(APWebView view, String url) {
        return delegate.shouldInterceptRequest(view, url);
    }

	@Override
	public void doUpdateVisitedHistory(APWebView webView, String url, boolean isReload) {
		delegate.doUpdateVisitedHistory(webView, url, isReload);
	}

	/**
	 * These getters return the delegate's values, so callers see the wrapped client's state and
	 * not this wrapper's inherited state.
	 */
	@Override
	public String getJSBridge() {
		return delegate.getJSBridge();
	}

	@Override
	public String getPageUrl() {
		return delegate.getPageUrl();
	}

	@Override
	public String getRedirectUrl() {
		return delegate.getRedirectUrl();
	}

	@Override
	public Map getRequestMap() {
		return delegate.getRequestMap();
	}

	@Override
	public String getShareUrl() {
		return delegate.getShareUrl();
	}

	@Override
	public void onFirstVisuallyRender(APWebView view) {
		delegate.onFirstVisuallyRender(view);
	}

	@Override
	public void onFormResubmission(APWebView view, Message dontResend, Message resend) {
		delegate.onFormResubmission(view, dontResend, resend);
	}

	@Override
	public void onLoadResource(APWebView view, String url) {
		delegate.onLoadResource(view, url);
	}

	/**
	 * Only forwarded; currentUrl is left unchanged when a page finishes.
	 */
	@Override
	public void onPageFinished(APWebView view, String url, long loadTime) {
		delegate.onPageFinished(view, url, loadTime);
	}

	@Override
	public void onReceivedHttpAuthRequest(APWebView view, APHttpAuthHandler handler, String host, String realm) {
		delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
	}

	@Override
	public void onReceivedHttpError(APWebView view, int errorCode, String description) {
		delegate.onReceivedHttpError(view, errorCode, description);
	}

	@Override
	public void onReceivedLoginRequest(APWebView view, String realm, String account, String args) {
		delegate.onReceivedLoginRequest(view, realm, account, args);
	}

	@Override
	public void onReceivedResponseHeader(Map<String, List<String>> headers) {
		delegate.onReceivedResponseHeader(headers);
	}

	/**
	 * The wrapper keeps its delegate reference after release and forwards any later calls to it.
	 */
	@Override
	public void onRelease() {
		delegate.onRelease();
	}

	@Override
	public void onResourceFinishLoad(APWebView view, String url, long size) {
		delegate.onResourceFinishLoad(view, url, size);
	}

	@Override
	public void onResourceResponse(APWebView view, HashMap<String, String> resourceResponse) {
		delegate.onResourceResponse(view, resourceResponse);
	}

	@Override
	public void onScaleChanged(APWebView view, float oldScale, float newScale) {
		delegate.onScaleChanged(view, oldScale, newScale);
	}

	@Override
	public void onTooManyRedirects(APWebView view, Message cancelMsg, Message continueMsg) {
		delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
	}

	@Override
	public void onUnhandledKeyEvent(APWebView view, KeyEvent event) {
		delegate.onUnhandledKeyEvent(view, event);
	}

	@Override
	public void onWebViewEvent(APWebView view, int eventType, Object extra) {
		delegate.onWebViewEvent(view, eventType, extra);
	}

	@Override
	public void setCheckingUrl(String url) {
		delegate.setCheckingUrl(url);
	}

	@Override
	public void setWebProvider(H5ContentProvider provider) {
		delegate.setWebProvider(provider);
	}

	@Override
	public boolean shouldInterceptResponse(APWebView view, HashMap<String, String> receivedHeader) {
		return delegate.shouldInterceptResponse(view, receivedHeader);
	}

	@Override
	public boolean shouldOverrideKeyEvent(APWebView view, KeyEvent event) {
		return delegate.shouldOverrideKeyEvent(view, event);
	}

	/**
	 * The navigation decision is entirely the delegate's; this wrapper records nothing about
	 * redirects.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(APWebView view, String url) {
		return delegate.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoadingForUC(APWebView view, String url, int isForMainFrame) {
		return delegate.shouldOverrideUrlLoadingForUC(view, url, isForMainFrame);
	}

}
