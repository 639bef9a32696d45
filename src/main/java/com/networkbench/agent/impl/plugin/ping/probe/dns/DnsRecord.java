/*
 * An immutable pair of a DNS record's numeric type and its data text.
 */
package com.networkbench.agent.impl.plugin.ping.probe.dns;

public class DnsRecord {

    public final int type;
    public final String data;

    public DnsRecord(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
