/*
 * Hooks for OkHttp calls: two switches, plus callbacks that receive a request, its response or its
 * IOException together with the transaction state being filled.
 */
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface NetworkListener {

    boolean isEnabled();

    boolean isNetworkEnabled();

    void onRequest(Request request, NBSTransactionState transaction);

    void onResponse(Response response, NBSTransactionState transaction);

    void onFailure(NBSTransactionState transaction, IOException e);
}
