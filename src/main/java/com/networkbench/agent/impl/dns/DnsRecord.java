/*
 * A plain value holder for a host lookup result: host, resolved IP, and whether it was resolved
 * and whether it came from cache. equals() and hashCode() both use all four fields, so records
 * work as keys in hash maps and sets.
 */
package com.networkbench.agent.impl.dns;

import java.util.Objects;

import newly.JetSelf;

/**
 * ip starts as an empty string so equals() can call ip.equals before any setIp().
 */
public final class DnsRecord {
    private String host;
    private boolean resolved = false;
    private boolean cached = false;
    private String ip;


    public DnsRecord(String host) {
        this.host = host;
        this.ip = "";
    }

    public String getHost() {
        return host;
    }

    public boolean isResolved() {
        return resolved;
    }

    @Override
    public boolean equals(Object o) {
        // A record with a null host never equals anything, not even itself.
        if (o instanceof DnsRecord) {
            DnsRecord record = (DnsRecord) o;

            if (host != null && host.equals(record.getHost())
                    && resolved == record.isResolved()
                    && cached == record.isCached()
                    && ip.equals(record.getIp())) {

                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(JetSelf.ventrodorsal("", "")).append(host).append(JetSelf.ventrodorsal("", "") + ip).append(JetSelf.ventrodorsal("", "") + cached)
                .append(JetSelf.ventrodorsal("", "") + resolved);
        return buffer.toString();
    }


    /**
     * @param host the host to set
     */
    public void setHost(String host) {
        this.host = host;
    }


    /**
     * @param cached the cached to set
     */
    public void setCached(boolean cached) {
        this.cached = cached;
    }


    /**
     * @param resolved the resolved to set
     */
    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }


    /**
     * @param ip the ip to set
     */
    public void setIp(String ip) {
        this.ip = ip;
    }


    /**
     * @return the cached
     */
    public boolean isCached() {
        return cached;
    }


    /**
     * @return the ip
     */
    public String getIp() {
        return ip;
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, resolved, cached, ip);
    }
}
