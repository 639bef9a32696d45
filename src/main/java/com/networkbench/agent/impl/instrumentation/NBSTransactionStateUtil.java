/*
 * Static helpers that fill a transaction state: an error code chosen by the failing exception's
 * class, the request method parsed from its name, URL parameters dropped when detail collection is
 * off, and a configured request header's value.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.harvest.RequestMethodType;
import com.networkbench.agent.impl.util.AgentConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.net.ssl.SSLException;

/**
 * Fills a transaction state from the request and from the exception that ended it.
 */
public class NBSTransactionStateUtil {

    /**
     * The first matching class wins and any other exception keeps 900. The exception must be
     * non-null, because its text is always stored.
     */
    public static void setErrorCodeFromException(NBSTransactionState state, Exception e) {
        int code = 900;
        if (e instanceof UnknownHostException) {
            code = 901;
        } else if (e instanceof ConnectException) {
            code = 902;
        } else if (e instanceof SocketTimeoutException) {
            code = 903;
        } else if (e instanceof SSLException) {
            code = 908;
        }
        state.setErrorCode(code, e.toString());
    }

    public static void setRequestMethod(NBSTransactionState state, String method) {
        try {
            // Locale.US keeps names such as "get" from changing letters under other device
            // locales. A null or unknown name throws inside this call, so the method falls back to
            // GET.
            state.setRequestMethod(RequestMethodType.valueOf(method.toUpperCase(Locale.US)));
        } catch (RuntimeException e) {
            state.setRequestMethod(RequestMethodType.GET);
        }
    }

    // Keeps the query only when the configuration asks for URL parameters.
    public static void processParamsFilter(NBSTransactionState state, String params) {
        if (!AgentConfig.getInstance().isDetailEnabled()) {
            state.setUrlParams(null);
        }
    }

    // Records the configured id header of the request.
    public static void processHeaderParam(String url, NBSNetworkProcessHeader header, NBSTransactionState state) {
        String name = AgentConfig.getInstance().requestHeaderIdName;
        // Nothing is recorded when the URL is null or no header name is configured.
        if (url != null && name != null && name.length() > 0) {
            state.setRequestHeaderIdValue(header.getFilterHeader(name));
        }
    }
}
