/*
 * Shares static state among the agent's threads. Finished requests go through dispatch to the
 * event manager only while enabled; cached transactions are replayed straight into an HTTP
 * transaction handler; pending request states are ended and dispatched by flushPending. The
 * lookups at the end read timings and addresses from the DNS cache, or probe a host once.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.dispatch.EventManager;
import com.networkbench.agent.impl.dispatch.event.PluginTransactionEvent;
import com.networkbench.agent.impl.dispatch.event.TransactionEvent;
import com.networkbench.agent.impl.dispatch.handler.HttpTransactionHandler;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.ping.probe.Ping;
import com.networkbench.agent.impl.plugin.ping.probe.ProbeOptions;
import com.networkbench.agent.impl.socket.DnsCache;
import com.networkbench.agent.impl.socket.DnsResult;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands finished requests to the event manager, keeps those that come before the harvest runs,
 * and answers from the per-host timings.
 */
public class PluginUtils {

    public static final List<NBSTransactionState> pendingTransactions = new CopyOnWriteArrayList<NBSTransactionState>();
    public static final Set<String> httpsHostAddresses = ConcurrentHashMap.newKeySet();
    private static final List<TransactionEvent> cached = new CopyOnWriteArrayList<TransactionEvent>();
    private static final List<BasePluginTask> unregistered = new CopyOnWriteArrayList<BasePluginTask>();
    /**
     * False until enable is called, so every event dispatched before then, or after disable, is
     * dropped rather than kept.
     */
    private static volatile boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static void dispatch(PluginTransactionEvent event) {
        if (enabled) {
            EventManager.addPluginTransaction(event);
        }
    }

    // Requests whose body was not tracked to its end are ended as they stand when the harvest runs.
    public static void flushPending() {
        // Copy-on-write iteration walks a snapshot, so removing inside the loop skips nothing; a
        // state added during the loop waits for the next flush.
        for (NBSTransactionState state : pendingTransactions) {
            pendingTransactions.remove(state);
            state.end();
            dispatch(new PluginTransactionEvent(state));
        }
    }

    public static void cacheTransaction(TransactionEvent event) {
        cached.add(event);
    }

    public static void replayCached() {
        HttpTransactionHandler handler = new HttpTransactionHandler();
        // Cached events reach the handler directly, without the enabled check of dispatch, and
        // each is removed from the list before it is handled.
        for (TransactionEvent event : cached) {
            cached.remove(event);
            handler.handle(event);
        }
    }

    public static void unregister(BasePluginTask task) {
        unregistered.add(task);
    }

    // Average round trip of one probe of the host, -1 when it does not answer.
    public static int ping(String host) {
        final int[] rtt = {-1};
        // One probe to port 80; rtt is an array so the callback can set the value the method
        // returns.
        Ping.execute(host, 80, 1, new ProbeOptions(), new Ping.Callback() {
            @Override
            public void onResult(Ping.Result result) {
                // With nothing received the value stays -1; otherwise the average is rounded, so
                // 12.5 ms gives 13.
                if (result.received > 0) {
                    rtt[0] = (int) Math.round(result.avgRtt);
                }
            }
        });
        return rtt[0];
    }

    public static int getConnectTime(String host) {
        return DnsCache.getInstance().getConnectTime(host);
    }

    public static int getConnectTimeFromAddress(String address) {
        DnsResult result = DnsCache.getInstance().getAddressInfo(address);
        // -1 when the DNS cache holds no entry for the address.
        return result == null ? -1 : result.connectTime;
    }

    public static String getIp(String host) {
        DnsResult result = host == null ? null : DnsCache.getInstance().getAddressInfo(host);
        return result == null ? null : result.ip;
    }

    public static String getIpFromAddress(String address) {
        return getIp(address);
    }
}
