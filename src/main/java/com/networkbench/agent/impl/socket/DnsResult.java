package com.networkbench.agent.impl.socket;

/**
 * Timings measured for one host on its last connection.
 */
public class DnsResult {

    public int dnsTime = -1;
    public int connectTime = -1;
    public int sslTime = -1;
    public int firstPackageTime = -1;
    public int remainPackageTime = -1;
    public String ip;

    public int getFirstPackageTime() {
        return firstPackageTime;
    }

    public int getRemainPackageTime() {
        return remainPackageTime;
    }
}
