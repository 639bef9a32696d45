/*
 * Fills an NBSTransactionState for each OkHttp call from the request, then from either the
 * response or the failure. onRequest splits the URL into a base part and a parameter part, records
 * the method and the library type, and runs the parameter and header filters. onResponse records
 * an optional CDN vendor header, the status, the body length, the app-data headers and the content
 * type. finishResponse then adds error data for status 400 and above, ends the state and queues it
 * in PluginUtils.pendingTransactions. onFailure maps the exception to an error code and, unless
 * the state is already complete, ends it and dispatches it as a plugin event.
 */
package com.networkbench.agent.impl.okhttp3;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.dispatch.event.PluginTransactionEvent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.instrumentation.NBSNetworkProcessHeader;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.instrumentation.NBSTransactionStateUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;
import com.networkbench.agent.impl.util.PluginUtils;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import newly.JetSelf;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkRecorder implements NetworkListener {
    private static final Logger2 logger = LoggerFactory.getLogger();

    /**
     * Read through isEnabled; volatile, so a value written on one thread is seen by callers on
     * other threads.
     */
    private volatile boolean enabled = true;

    /**
     * Does nothing below status 400. For an error status, each header with a non-null value is
     * copied into a TreeMap, so the names come out sorted.
     */
    private static void recordErrorResponse(NBSTransactionState transaction, Response response) {
        if (transaction.getStatusCode() >= 400) {
            Map<String, Object> headerMap = new TreeMap<String, Object>();

            Headers headers = response.headers();
            if (headers != null && headers.size() > 0) {
                for (String headerKey : headers.names()) {
                    String headValue = headers.get(headerKey);
                    if (headValue != null) {
                        headerMap.put(headerKey, headValue);
                    }
                }
            }
            String exceptionStr=transaction.getException() != null ? transaction.getException() : "";
            // With an empty status message, the exception text (or "") becomes the main message
            // and the third argument is "". Otherwise the message leads and the exception text
            // goes third. For example, a 404 "Not Found" with no exception gives ("Not Found",
            // headers, "").
            if (TextUtils.isEmpty(response.message())) {
                transaction.setErrorDataInfo(exceptionStr, headerMap, "");
            } else {
                transaction.setErrorDataInfo(response.message(), headerMap, exceptionStr);
            }
        }

    }

    /**
     * Runs for every non-null response; error data must be attached before the state is ended and
     * queued.
     */
    private static void finishResponse(NBSTransactionState trans, Response response) {
        recordErrorResponse(trans, response);
        trans.setEndState();
        // Because 504 is at least 400, recordErrorResponse has already filled the error data read
        // here. A 504 whose message starts with the fixed prefix is only logged, so it is never
        // queued or reported.
        if (trans.getStatusCode() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT && trans.getErrorData().message.startsWith(JetSelf.ventrodorsal("", ""))) {
            logger.debug(JetSelf.ventrodorsal("", "") + trans.getErrorData().message);
            return;
        }
        // Queued until the body is read; TrackingSource.read removes it from this list on its
        // first read.
        PluginUtils.pendingTransactions.add(trans);
        AgentLog.report(JetSelf.ventrodorsal("", "") + trans.toString());

    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }


    /**
     * appData is stored only when it is non-null, non-empty and app data is enabled, so an empty
     * header value leaves any earlier value in place. The byte count and the status are always
     * overwritten.
     */
    public static void fillTransactionState(NBSTransactionState trans, String appData, int bytesReceived, int statusCode) {
        if ((appData != null) && (!"".equals(appData)) && (AgentConfig.getInstance().isAppDataEnabled())) {
            trans.setAppData(appData);
        }
        trans.setBytesReceivedContent(bytesReceived);
        trans.setStatusCode(statusCode);
    }

    @Override
    public void onFailure(NBSTransactionState trans, IOException e) {
        if (!isNetworkEnabled()) {
            return;
        }

        logger.debug(JetSelf.ventrodorsal("", ""));

        // The error code is set before the completeness check, so an already completed state still
        // gets it.
        NBSTransactionStateUtil.setErrorCodeFromException(trans, e);

        // A state that is already complete is neither ended again nor dispatched a second time.
        if (!trans.isComplete()) {
            com.networkbench.agent.impl.a.a.TransactionData state = trans.end();
            // If end() returns null, nothing is dispatched for this failure.
            if (state == null) {
                return;
            }
            //设置网络的请求类型
            state.setHttpLibType(HttpLibType.OkHttp);
            //获取错误信息
            if (trans.isError()) {
                String errorInfo = trans.getException() != null ? trans.getException() : "";
                logger.debug(JetSelf.ventrodorsal("", "") + errorInfo);
                //设置错误信息
                trans.setErrorDataInfo(errorInfo, new HashMap<String, Object>(), "");
            }
            // The failure path dispatches right away; the response path instead waits for
            // TrackingSource's delayed dispatch.
            PluginUtils.dispatch(new PluginTransactionEvent(trans));
        }

    }

    @Override
    public boolean isNetworkEnabled() {
        return Harvest.isHttp_network_enabled();
    }

    @Override
    public void onRequest(Request request, NBSTransactionState transaction) {
        // When HTTP network collection is off, the state is left without URL, method or library
        // type.
        if (!isNetworkEnabled()) {
            return;
        }
        String url = request.url().toString();
        String urlParam = null;
        // The URL is split at the first occurrence of the marker: the base comes before it and the
        // parameters after it. Without the marker, urlParam stays null and the full URL is kept.
        if ((url != null) && (url.contains(JetSelf.ventrodorsal("", "")))) {
            int index = url.indexOf(JetSelf.ventrodorsal("", ""));
            String baseUrl = url.substring(0, index);
            urlParam = url.substring(index + 1);
            url = baseUrl;
        }

        transaction.setUrl(url);
        transaction.setUrlParams(urlParam);
        transaction.setAllGetRequestParams(urlParam);
        NBSTransactionStateUtil.setRequestMethod(transaction, request.method());
        transaction.setCarrier("");

        transaction.setHttpLibType(HttpLibType.OkHttp);
        if (null != url) {
            // Must run after setUrlParams, because the parameter filter reads the value stored
            // just above.
            applyRequestHeaders(transaction, request);
        }
    }

    @Override
    public void onResponse(Response response, NBSTransactionState trans) {
        if (!isNetworkEnabled()) {
            return;
        }
        // A null response is logged, and the state is neither filled nor finished.
        if (null == response) {
            logger.logError(JetSelf.ventrodorsal("", ""));
            return;
        }

        if (Harvest.isCdn_enabled()) {
            NBSAndroidAgentImpl agentImpl = NBSAgent.getImpl();
            if (agentImpl != null) {
                // The CDN vendor is read from whichever header the agent config names. A header
                // missing from the response is stored as "", and a null or empty configured name
                // skips this step.
                String headerName = agentImpl.getConfig().getCdnHeaderName();

                logger.debug(JetSelf.ventrodorsal("", "") + headerName);
                if (headerName != null && !headerName.isEmpty()) {
                    String CdnVendorName = response.header(headerName);
                    trans.setCdnVendorName(CdnVendorName == null ? "" : CdnVendorName);
                    logger.debug(JetSelf.ventrodorsal("", "") + CdnVendorName);
                }
            }
        }


        int status = response.code();

        ResponseBody body = response.body();
        // OkHttp reports -1 when the body length is unknown, and that value is passed on through
        // the int cast.
        long lenght = 0;
        if (body != null) {
            lenght = body.contentLength();
        }
        // When app data is off, "" is passed, and fillTransactionState ignores it.
        String appDataHeader = AgentConfig.getInstance().isAppDataEnabled() ? response.header(JetSelf.ventrodorsal("", "")) : "";
        fillTransactionState(trans, appDataHeader, (int) lenght, status);

        AgentLog.print(JetSelf.ventrodorsal("", ""));

        // The second app-data header is recorded only when both the app-data and new-app-data
        // flags are on.
        if ((AgentConfig.getInstance().isAppDataEnabled()) && (AgentConfig.getInstance().isAppDataNewEnabled())) {
            trans.setAppDataNew(response.header(JetSelf.ventrodorsal("", "")));
        }

        // The content type is set before finishResponse so that the queued state already carries
        // it.
        setContentType(trans, response);
        finishResponse(trans, response);
    }

    private static void setContentType(NBSTransactionState trans, Response response) {
        try {
            trans.setContentType(ContentTypeUtil.parse(response.header(JetSelf.ventrodorsal("", ""))));
        } catch (Exception e) {
            logger.warning(JetSelf.ventrodorsal("", ""));
        }
    }

    private static void applyRequestHeaders(NBSTransactionState transaction, final Request request) {
        NBSTransactionStateUtil.processParamsFilter(transaction, transaction.getUrlParams());
        // Lets the header filter read request headers by name; a null name gives "". OkHttp
        // returns null for a header that is absent.
        NBSNetworkProcessHeader networkProcessHeader = new NBSNetworkProcessHeader() {
            @Override
            public String getFilterHeader(String headerName) {
                if (request != null && headerName != null) {
                    return request.header(headerName);
                }
                return "";
            }
        };
        NBSTransactionStateUtil.processHeaderParam(transaction.getUrl(), networkProcessHeader, transaction);
    }


}
