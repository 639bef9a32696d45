/*
 * An immutable pair of a DNS record's numeric type and its value text.
 */
package com.networkbench.agent.impl.plugin.net.dns.record;

public class DnsRecord {

    public final int type;
    public final String value;

    public DnsRecord(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
