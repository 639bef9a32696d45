/*
 * Response body wrapper with the same logic as TrackedResponseBody but built on
 * RNFetchBlobFileResp, so a body of that type can be tracked too: reading through source() passes
 * bytes through a TrackingSource tied to the transaction state, while length, type and close go to
 * the wrapped body.
 */
package com.networkbench.agent.impl.okhttp3;

import okio.Okio;
import okio.BufferedSource;
import okio.Source;

import com.RNFetchBlob.Response.RNFetchBlobFileResp;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class TrackedFileResponseBody extends RNFetchBlobFileResp {
    private static final Logger2 logger = LoggerFactory.getLogger();
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private NBSTransactionState transactionState;
    private boolean needsTracking;

    public TrackedFileResponseBody(ResponseBody requestBody, NBSTransactionState transactionState, boolean needsTracking) {
        this.responseBody = requestBody;
        this.transactionState = transactionState;
        this.needsTracking = needsTracking;
    }

    /**
     * Returns 0 without a wrapped body; otherwise the wrapped body's value, which OkHttp gives as
     * -1 when the length is unknown.
     */
    public long contentLength() {
        if (responseBody != null)
            return responseBody.contentLength();
        return 0;
    }

    public BufferedSource source() {

        // Created once and cached, so repeated calls share one buffer and every byte goes through
        // a single TrackingSource.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }

        return bufferedSource;
    }

    private Source wrapSource(BufferedSource source) {

        // TrackingSource receives the state, the tracking flag and the wrapped body's declared
        // length.
        return new TrackingSource(transactionState, source, needsTracking, responseBody.contentLength());
    }

    public void close() {
        responseBody.close();
    }

    public MediaType contentType() {
        return responseBody.contentType();
    }


}
