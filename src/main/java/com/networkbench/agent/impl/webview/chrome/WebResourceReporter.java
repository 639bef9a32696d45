/*
 * Converts UC WebView resource callbacks into records in WebViewDataStore. reportError builds a
 * WebErrorInfo from a failed request, and reportResponse builds a WebResourceInfo from a received
 * response. Both also call recordStatusCode, which writes a per-URL status into
 * WebViewDataStore.statusCodeMap after checking the harvest configuration's ignore rules. Each
 * entry point catches its own failures and only logs them, so a bad request or response never
 * reaches the caller.
 */
package com.networkbench.agent.impl.webview.chrome;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;
import com.networkbench.agent.impl.util.WebViewDataStore;
import com.networkbench.agent.impl.util.ErrorRuleMatcher;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.webview.WebErrorInfo;
import com.networkbench.agent.impl.webview.WebResourceInfo;
import com.networkbench.agent.impl.webview.WebViewErrorHandler;
import com.uc.webview.export.WebResourceError;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

import newly.StringDecoder;

/**
 * pageUrl in both methods is the URL of the page being shown. It is compared with each request URL
 * to decide how the request is treated.
 */
public class WebResourceReporter {

    public final static boolean ENABLED = false;
    private static AgentLog logger = AgentLogManager.getLogger();

    @TargetApi(Build.VERSION_CODES.M)
    public static void reportError(WebResourceRequest request, WebResourceError error, String pageUrl) {
        try {
            AgentConfig.logger.debug(StringDecoder.decode("", "") + pageUrl);
            int errCode = error.getErrorCode();
            // A null description throws here. The catch below then drops the whole report.
            String description = error.getDescription().toString();
            String method = request.getMethod();
            Map requestHeader = request.getRequestHeaders();
            String requestUrl = request.getUrl().toString();
            request.hasGesture();
            boolean isForMainFrame = request.isForMainFrame();
            WebErrorInfo webErrorInfo = new WebErrorInfo(requestUrl);
            // Taken from the request first, then forced to true below when the request is for the
            // page URL itself.
            webErrorInfo.forMainFrame = isForMainFrame;
            webErrorInfo.setErrorCode(WebViewErrorHandler.mapErrorCode(errCode));
            webErrorInfo.setErrorDesc(description);
            webErrorInfo.setHeaderFields(requestHeader);
            webErrorInfo.setMethod(method);
            AgentConfig.logger.debug(StringDecoder.decode("", "") + requestUrl + StringDecoder.decode("", "") + method
                    + StringDecoder.decode("", "") + isForMainFrame);
            // The same mapped code goes into the map and the error record, so both agree for this
            // URL.
            recordStatusCode(requestUrl, WebViewErrorHandler.mapErrorCode(errCode));
            // a request for the page URL itself counts as a main-frame error
            if (pageUrl != null && pageUrl.equals(requestUrl)) {
                webErrorInfo.forMainFrame = true;
            }
            // Added after the status map is updated, so the map already holds this URL's status
            // when the record is stored.
            WebViewDataStore.addErrorInfo(webErrorInfo);
        } catch (Exception ex) {
            AgentConfig.logger.error(StringDecoder.decode("", "") + ex.getMessage());
        }
    }

    /**
     * If an ignore rule matches the URL and status, 200 is stored instead; for example, a matched
     * 404 is stored as 200. With no agent implementation or no configuration, the status is stored
     * unchanged. An empty URL skips rule matching but is still written.
     */
    private static void recordStatusCode(String url, int status) {
        if (!TextUtils.isEmpty(url)) {
            NBSAndroidAgentImpl impl = NBSAgent.getImpl();
            HarvestConfiguration harvestConfiguration = null;
            if (impl != null) {
                harvestConfiguration = impl.getHarvestConfiguration();
            }
            if (harvestConfiguration != null) {
                boolean ignored = ErrorRuleMatcher.isIgnored(url, status, harvestConfiguration.getIgnoreErrRules());
                if (ignored) {
                    status = 200;
                }
            }
        }
        // put overwrites any earlier status for the same URL, so the last report wins.
        WebViewDataStore.statusCodeMap.put(url, status);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void reportResponse(WebResourceRequest request, WebResourceResponse response, String pageUrl) {
        try {
            String method = request.getMethod();
            Map requestHeader = request.getRequestHeaders();
            String requestUrl = request.getUrl().toString();
            // Whether a user gesture started the request; it is stored as the clicked-on-link
            // flag.
            boolean clicked = request.hasGesture();
            boolean isForMainFrame = request.isForMainFrame();

            // the page URL itself outside the main frame is skipped
            if (pageUrl != null && pageUrl.equals(requestUrl) && !isForMainFrame) {
                logger.debug(StringDecoder.decode("", "") + isForMainFrame + StringDecoder.decode("", "") + requestUrl);
                return;
            }
            logger.debug(StringDecoder.decode("", "") + method + StringDecoder.decode("", "") + requestUrl);
            // The stream is handed to WebResourceInfo as is; it is neither read nor closed here.
            InputStream inputData = response.getData();
            String encoding = response.getEncoding();
            String mimeType = response.getMimeType();
            String reasonPhrase = response.getReasonPhrase();
            Map responseHeader = response.getResponseHeaders();
            int statusCode = response.getStatusCode();
            WebResourceInfo webInfo = new WebResourceInfo(requestUrl);
            webInfo.setMethod(method);
            webInfo.setHeaderFields(requestHeader);
            webInfo.setClickedOnLink(clicked);
            webInfo.forMainFrame = isForMainFrame;
            webInfo.isWebResourceRequest = true;
            webInfo.setInputStream(inputData);
            webInfo.setEncoding(encoding);
            webInfo.setMimeType(mimeType);
            webInfo.setReasonPhrase(reasonPhrase);
            webInfo.setHeader(responseHeader);
            webInfo.setStatusCode(statusCode);
            AgentConfig.logger.error(
                    StringDecoder.decode("", "") + requestUrl + StringDecoder.decode("", "") + statusCode + StringDecoder.decode("", "") + isForMainFrame);
            // Unlike reportError, the raw HTTP status is recorded without mapping, though the
            // ignore rules still apply.
            recordStatusCode(requestUrl, statusCode);
            WebViewDataStore.addResourceInfo(webInfo);
        } catch (Throwable ex) {
            AgentConfig.logger.error(StringDecoder.decode("", "") + ex.getMessage());
        }
    }
}
