/*
 * Records each OkHttp call as a transaction: it reuses a state tagged on the request or creates
 * one, stores it in OkHttpClientFactory.currentTransactionState, adds tracking headers, reports
 * the request to a NetworkListener and installs DNS timing when the owning client is known. It
 * then proceeds down the chain, stores response headers, content type and bytes sent, and wraps
 * the body in TrackedResponseBody so that reading it feeds the same state. Most monitoring steps
 * sit in their own try/catch, so an exception there is logged instead of failing the call.
 * IOExceptions from the chain are reported as failures and rethrown.
 */
package com.networkbench.agent.impl.okhttp3;

import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.AgentConfig;

import java.io.IOException;
import java.util.UUID;

import newly.StringDecoder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;

public class OkHttpInterceptor implements Interceptor {

    private static final Logger2 logger = LoggerFactory.getLogger();
    /**
     * Defaults to NetworkRecorder; intercept recreates it if it is null.
     */
    private NetworkListener transactionHandler = new NetworkRecorder();
    /**
     * Set by OkHttpClientFactory after build; while it is null, intercept skips DNS timing.
     */
    private OkHttpClient okHttpClient;

    public OkHttpInterceptor() {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * Returns 0 when there is no body or contentLength throws; OkHttp itself reports -1 for an
     * unknown length, and that value is passed through.
     */
    private long getRequestBodyLength(Request request) {
        if (request != null && request.body() != null) {
            try {
                return request.body().contentLength();
            } catch (Throwable throwable) {
                logger.notice(StringDecoder.decode("", "") + throwable.getMessage());
            }
        }

        return 0L;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With no request or with network monitoring switched off in Harvest, the call passes
        // through with no state and no wrapping.
        if (request == null || !Harvest.isHttp_network_enabled()) {
            return chain.proceed(request);
        }
        // A state already attached as a request tag is reused, so the transaction keeps the data
        // it already holds instead of starting over.
        NBSTransactionState transactionState = getTransactionState(request);
        transactionState.setokhttp3(true);
        // Set before proceeding so that the state can be read back on this thread once the chain
        // returns.
        OkHttpClientFactory.currentTransactionState.set(transactionState);
        AgentLog.report(StringDecoder.decode("", "") + transactionState.toString());

        try {
            transactionState.setHttpLibType(HttpLibType.OkHttp);
            if (transactionHandler == null) {
                transactionHandler = new NetworkRecorder();
            }
            transactionHandler.isEnabled();
            try {
                // addTrackingHeaders returns a rebuilt request; this request, not the original, is
                // reported, proceeded and measured.
                request = addTrackingHeaders(request, transactionState);
                transactionHandler.onRequest(request, transactionState);
            } catch (Throwable e) {
                logger.debugWithThrowable(StringDecoder.decode("", ""), e);
            }
            try {
                // Captured after the tracking headers were added, so the stored request headers
                // include them.
                transactionState.requestHeaderParam = ContentTypeUtil.formatHeaders(request.headers().toMultimap());
            } catch (Throwable throwable) {
                AgentLog.logError(StringDecoder.decode("", "") + throwable);
            }
        } catch (Throwable e) {
            logger.debugWithThrowable(StringDecoder.decode("", ""), e);
        }

        if (this.okHttpClient != null && this.okHttpClient.dns() != null) {
            TimingDns.install(this.okHttpClient, transactionState);
        }

        // Response handling below and the failure report in the catch both use the same
        // transactionState object.
        try {
            Response response = chain.proceed(request);
            NBSTransactionState transactionState1 = OkHttpClientFactory.currentTransactionState.get();
            AgentLog.report(StringDecoder.decode("", "") + transactionState1.toString());

            try {
                transactionState.responseHeaderParam = ContentTypeUtil.formatHeaders(response.headers().toMultimap());
                transactionState.setContentType(ContentTypeUtil.parseContentType(response.header(StringDecoder.decode("", ""))));
                // Bytes sent come from the declared request body length, not from counting written
                // bytes.
                transactionState.setBytesSent(getRequestBodyLength(request));
            } catch (Exception e) {
                logger.debugWithThrowable(StringDecoder.decode("", ""), e);
            }

            if (transactionHandler.isEnabled() || response != null) {
                try {
                    transactionHandler.onResponse(response, transactionState);
                } catch (Exception e) {
                    logger.notice(StringDecoder.decode("", "") + e);
                }
            }

            ResponseBody body = response.body();

            // Bodies of the listed classes are passed through without being wrapped
            try {
                // A body whose class name starts with any listed prefix is returned unwrapped, so
                // reading it is not tracked.
                if (OkHttpClientFactory.skippedBodyClasses.size() > 0) {
                    for (int i = 0; i < OkHttpClientFactory.skippedBodyClasses.size(); i++) {
                        if (body.getClass().getName().startsWith(OkHttpClientFactory.skippedBodyClasses.get(i))) {
                            return response.newBuilder().body(response.body()).build();
                        }
                    }
                }
            } catch (Throwable e) {
                response.newBuilder().body(response.body()).build();
            }
            // The hasResponseHeader result becomes the wrapper's needsTracking flag passed on to
            // TrackingSource.
            return response.newBuilder().body(new TrackedResponseBody(response.body(), transactionState, hasResponseHeader(response))).build();
        } catch (IOException e) {
            if (transactionHandler.isEnabled()) {
                try {
                    transactionHandler.onFailure(transactionState, e);
                } catch (Exception e1) {
                    logger.notice(StringDecoder.decode("", "") + e1);
                }
            }
            throw e;
        }
    }

    /**
     * Returns the tagged state when present; a missing tag or any error in the lookup yields a new
     * state.
     */
    private NBSTransactionState getTransactionState(Request request) {
        try {
            if (request.tag(NBSTransactionState.class) != null) {
                logger.debug(StringDecoder.decode("", ""));
                return request.tag(NBSTransactionState.class);
            }
        } catch (Throwable e) {
            logger.logError(StringDecoder.decode("", "") + e.getMessage());
        }

        return new NBSTransactionState();
    }

    /**
     * True only when the header is present and non-empty; the "" default makes a missing header
     * count as false.
     */
    private boolean hasResponseHeader(Response response) {

        boolean found = false;
        try {
            String cat = response.header(StringDecoder.decode("", ""), "");
            found = !TextUtils.isEmpty(cat);
        } catch (Throwable e) {
            logger.debugWithThrowable(StringDecoder.decode("", ""), e);
        }
        return found;
    }

    /**
     * On any exception the original request is returned unchanged; a null state is replaced by a
     * new one that is not stored anywhere.
     */
    private Request addTrackingHeaders(final Request request, final NBSTransactionState state) {
        try {
            Request.Builder requestBuilder = request.newBuilder();

            NBSTransactionState actionState = state == null ? new NBSTransactionState() : state;

            // Records the request's own id header value before any of the configured headers are
            // added.
            if (AgentConfig.getInstance().isRequestHeaderIdEnabled()) {
                actionState.setRequestHeaderIdValue(request.header(AgentConfig.getInstance().requestHeaderIdName));
            }

            addApmHeaders(request, actionState, requestBuilder);

            String headerName = AgentConfig.getInstance().getApmHeaderName();
            if (!TextUtils.isEmpty(headerName) && AgentConfig.getInstance().isRequestHeaderIdEnabled()) {
                // The configured header name is encoded with the APM secret, and the result is
                // sent as the value of a further header.
                String value = AgentConfig.encode(headerName, AgentConfig.getApmSecret());
                requestBuilder.addHeader(StringDecoder.decode("", ""), value);
            }

            if (AgentConfig.getInstance().isExtraHeaderEnabled()) {
                requestBuilder.addHeader(StringDecoder.decode("", ""), AgentConfig.getInstance().getExtraHeaderValue());
            }
            return requestBuilder.build();
        } catch (Exception e) {
            logger.notice(StringDecoder.decode("", "") + e);
        }
        return request;
    }

    /**
     * Adds a generated UUID under each configured header the request doesn't carry yet;
     * values already present are recorded on the transaction state instead.
     */
    private void addApmHeaders(Request request, NBSTransactionState action, Request.Builder requestBuilder) {
        try {
            if (!AgentConfig.getInstance().isUuidEnabled())
                return;
            // One UUID is generated per request and shared by every configured header that is
            // missing.
            String uuid = UUID.randomUUID().toString().replace(StringDecoder.decode("", ""), "");
            AgentLog.print(StringDecoder.decode("", "") + uuid);
            // The configured header list is parsed as a JSON array from its string form.
            JSONArray jsonArray = new JSONArray(AgentConfig.getInstance().getUuidHeaders().toString());
            AgentLog.print(StringDecoder.decode("", "") + jsonArray.length());

            // limitHeaderCount decides how many list entries are visited; with 3 headers in the
            // list, all 3 are checked.
            for (int i = 0; i < limitHeaderCount(jsonArray.length()); i++) {
                String header = jsonArray.getString(i);
                AgentLog.print(StringDecoder.decode("", "") + header);

                // A missing or empty header gets the UUID; an existing value is kept and recorded
                // in the state's apms list.
                if (TextUtils.isEmpty(request.header(header))) {
                    requestBuilder.addHeader(header, uuid);
                    action.setUUid(uuid);
                } else {
                    action.getApmsList().put(header, request.header(header));
                    AgentLog.print(StringDecoder.decode("", "") + header);
                }
            }


        } catch (Throwable e) {
            e.printStackTrace();
            AgentLog.print(StringDecoder.decode("", "") + e.getMessage());
        }

    }

    /**
     * Counts below 10 pass through unchanged; for 10 or more it returns
     * AgentConfig.maxHeaderCount, so 12 configured headers give maxHeaderCount.
     */
    private int limitHeaderCount(int headerCount) {
        if (headerCount < 10) {
            return headerCount;
        }
        return AgentConfig.maxHeaderCount;
    }
}
