package com.networkbench.agent.impl.plugin.dns.lookup.record;

/**
 * One answer of a lookup: its record type (1 A, 5 CNAME, 28 AAAA) and value.
 */
public class DnsAnswer {

    public final int type;
    public final String value;

    public DnsAnswer(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
