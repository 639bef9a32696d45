/*
 * An OkHttp event listener that turns pairs of events into durations. A start event stores the
 * clock in a field, and the matching end event subtracts it. Each result goes into the per-host
 * DNS cache entry, and also into the transaction state when the current thread has one. Every
 * override then forwards the event to the wrapped listener, so the client's own listener still
 * sees it.
 */
package com.networkbench.agent.impl.okhttp3.tcp;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.okhttp3.OkHttpClientFactory;
import com.networkbench.agent.impl.socket.DnsCache;
import com.networkbench.agent.impl.socket.DnsResult;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Measures DNS, connect, TLS, first byte and body times of a call into the transaction state of its
 * thread and the per-host cache; each event is also handed to the listener the client had.
 */
public class NBSHttpTcpListener extends EventListener {

    /**
     * Used where there is no client listener to wrap. Like the factory class, it makes a fresh
     * listener per call, so the timestamp fields are never shared between calls.
     */
    public static final EventListener.Factory FACTORY = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            return new NBSHttpTcpListener(EventListener.NONE);
        }
    };

    private final EventListener delegate;
    private long dnsStart;
    private long connectStart;
    private long secureStart;
    private long requestEnd;
    private long bodyStart;

    public NBSHttpTcpListener(EventListener delegate) {
        this.delegate = delegate;
    }

    private static int since(long start) {
        return (int) (System.currentTimeMillis() - start);
    }

    /**
     * Callers write straight into the returned entry, so the cache must yield an entry for every
     * host requested.
     */
    private static DnsResult host(Call call) {
        return DnsCache.getInstance().get(call.request().url().host());
    }

    /**
     * May be null when no transaction is being recorded, so every writer checks it first.
     */
    private static NBSTransactionState state() {
        return OkHttpClientFactory.currentTransactionState.get();
    }

    @Override
    public void callStart(Call call) {
        delegate.callStart(call);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        dnsStart = System.currentTimeMillis();
        delegate.dnsStart(call, domainName);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        int time = since(dnsStart);
        host(call).dnsTime = time;
        // Only the first address of a non-empty answer goes into the static cache, keyed by the
        // looked-up domain.
        if (!inetAddressList.isEmpty()) {
            DnsCache.cache.put(domainName, inetAddressList.get(0).getHostAddress());
        }
        NBSTransactionState state = state();
        // Only a non-positive value is replaced, so the first measured lookup of the transaction
        // is kept.
        if (state != null && state.getDnsElapse() <= 0) {
            state.setDnsElapse(time);
        }
        delegate.dnsEnd(call, domainName, inetAddressList);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        connectStart = System.currentTimeMillis();
        delegate.connectStart(call, inetSocketAddress, proxy);
    }

    @Override
    public void secureConnectStart(Call call) {
        secureStart = System.currentTimeMillis();
        delegate.secureConnectStart(call);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        int time = since(secureStart);
        host(call).sslTime = time;
        NBSTransactionState state = state();
        if (state != null) {
            state.setSslHandShakeTime(time);
        }
        delegate.secureConnectEnd(call, handshake);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        // OkHttp runs the TLS handshake between connectStart and connectEnd, so this time includes
        // it. For example, a connect starting at 1000, TLS from 1040 to 1100 and an end at 1110
        // give a tcp time of 110 and an ssl time of 60.
        int time = since(connectStart);
        DnsResult result = host(call);
        result.connectTime = time;
        result.ip = inetSocketAddress.getAddress().getHostAddress();
        NBSTransactionState state = state();
        if (state != null) {
            state.setTcpHandShakeTime(time);
            state.setIpAddress(result.ip);
        }
        delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        NBSTransactionState state = state();
        // A pooled connection fires no connect events, so the address is taken here as well.
        if (state != null && connection.socket().getInetAddress() != null) {
            state.setIpAddress(connection.socket().getInetAddress().getHostAddress());
        }
        delegate.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        delegate.connectionReleased(call, connection);
    }

    @Override
    public void requestHeadersStart(Call call) {
        delegate.requestHeadersStart(call);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        requestEnd = System.currentTimeMillis();
        delegate.requestHeadersEnd(call, request);
    }

    @Override
    public void requestBodyStart(Call call) {
        delegate.requestBodyStart(call);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        // Overwrites the header end time when a body is sent, so first-byte time counts from the
        // last byte written.
        requestEnd = System.currentTimeMillis();
        delegate.requestBodyEnd(call, byteCount);
    }

    @Override
    public void responseHeadersStart(Call call) {
        // A request finished at 2000 and headers starting at 2150 give a first packet time of 150.
        int time = since(requestEnd);
        host(call).firstPackageTime = time;
        NBSTransactionState state = state();
        if (state != null) {
            state.setFirstPacketPeriod(time);
        }
        delegate.responseHeadersStart(call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        delegate.responseHeadersEnd(call, response);
    }

    @Override
    public void responseBodyStart(Call call) {
        bodyStart = System.currentTimeMillis();
        delegate.responseBodyStart(call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // Time from the first to the last byte of the body; only the cache entry gets it.
        host(call).remainPackageTime = since(bodyStart);
        delegate.responseBodyEnd(call, byteCount);
    }

    @Override
    public void callEnd(Call call) {
        delegate.callEnd(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        delegate.callFailed(call, ioe);
    }
}
