package com.networkbench.agent.impl.plugin.dns.lookup;

/**
 * How a lookup runs: the time it may take.
 */
public class DnsConfig {

    public int timeoutMillis = 5000;
}
