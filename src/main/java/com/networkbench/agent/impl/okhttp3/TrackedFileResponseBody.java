package com.networkbench.agent.impl.okhttp3;

import car.ByteStreams;
import car.BufferedByteSource;
import car.ByteSource;

import com.RNFetchBlob.Response.RNFetchBlobFileResp;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class TrackedFileResponseBody extends RNFetchBlobFileResp {
    private static final Logger2 logger = LoggerFactory.getLogger();
    private final ResponseBody responseBody;
    private BufferedByteSource bufferedSource;
    private NBSTransactionState transactionState;
    private boolean needsTracking;

    public TrackedFileResponseBody(ResponseBody requestBody, NBSTransactionState transactionState, boolean needsTracking) {
        this.responseBody = requestBody;
        this.transactionState = transactionState;
        this.needsTracking = needsTracking;
    }

    public long contentLength() {
        if (responseBody != null)
            return responseBody.contentLength();
        return 0;
    }

    public BufferedByteSource source() {

        if (bufferedSource == null) {
            bufferedSource = ByteStreams.buffer(wrapSource(responseBody.source()));
        }

        return bufferedSource;
    }

    private ByteSource wrapSource(BufferedByteSource source) {

        return new TrackingSource(transactionState, source, needsTracking, responseBody.contentLength());
    }

    public void close() {
        responseBody.close();
    }

    public MediaType contentType() {
        return responseBody.contentType();
    }


}
