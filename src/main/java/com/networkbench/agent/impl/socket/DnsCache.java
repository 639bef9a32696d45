/*
 * Keeps one DnsResult per host in a shared singleton. get creates and stores an empty entry on
 * first use so the caller can fill it in. The timing getters only read, and answer -1 for unknown
 * hosts, or 0 for the DNS cost.
 */
package com.networkbench.agent.impl.socket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-host network timings and addresses, filled by the connection listener, read when a transaction lacks them.
 */
public class DnsCache {

    private static final DnsCache instance = new DnsCache();
    public static final Map<String, String> cache = new ConcurrentHashMap<String, String>();
    /**
     * The same map object as cache under a second name, so a write through either is seen through
     * both.
     */
    public static final Map<String, String> hostIpMap = cache;
    private final Map<String, DnsResult> results = new ConcurrentHashMap<String, DnsResult>();

    public static DnsCache getInstance() {
        return instance;
    }

    public DnsResult get(String host) {
        DnsResult result = results.get(host);
        if (result == null) {
            result = new DnsResult();
            results.put(host, result);
        }
        return result;
    }

    public DnsResult getAddressInfo(String address) {
        // A null address gives null here instead of reaching the map, since ConcurrentHashMap
        // rejects null keys.
        return address == null ? null : results.get(address);
    }

    public static int getDnsCost(String host) {
        DnsResult result = instance.results.get(host);
        // A missing entry and an unset, negative DNS time both count as 0 milliseconds of cost.
        return result == null || result.dnsTime < 0 ? 0 : result.dnsTime;
    }

    public static int getSslTime(String host) {
        DnsResult result = instance.results.get(host);
        return result == null ? -1 : result.sslTime;
    }

    public int getConnectTime(String host) {
        DnsResult result = results.get(host);
        return result == null ? -1 : result.connectTime;
    }

    public int getFirstPackageTime(String host) {
        DnsResult result = results.get(host);
        return result == null ? -1 : result.firstPackageTime;
    }

    public int getRemainPackageTime(String host) {
        DnsResult result = results.get(host);
        return result == null ? -1 : result.remainPackageTime;
    }
}
