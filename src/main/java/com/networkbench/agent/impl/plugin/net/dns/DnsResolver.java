/*
 * Copies the session's timeout into a fresh lookup configuration and runs the plugins' resolver.
 * It then translates the result into this package's records and calls the caller's callback, all
 * before resolve returns.
 */
package com.networkbench.agent.impl.plugin.net.dns;

import com.networkbench.agent.impl.plugin.dns.lookup.DnsConfig;
import com.networkbench.agent.impl.plugin.dns.lookup.record.DnsAnswer;
import com.networkbench.agent.impl.plugin.net.dns.record.DnsRecord;

/**
 * The HTTP probe's name lookup, through the plugins' {@link com.networkbench.agent.impl.plugin.dns.lookup.DnsResolver}.
 */
public class DnsResolver {

    public interface Callback {
        void onResult(Result result);
    }

    public static class Result {
        public String error;
        public DnsRecord[] records;
        public long timestamp;
    }

    public static void resolve(String host, Session session, final Callback callback) {
        DnsConfig config = new DnsConfig();
        config.timeoutMillis = session.timeoutMillis;
        com.networkbench.agent.impl.plugin.dns.lookup.DnsResolver.resolve(host, config,
                new com.networkbench.agent.impl.plugin.dns.lookup.DnsResolver.Callback() {
                    @Override
                    public void onResult(com.networkbench.agent.impl.plugin.dns.lookup.DnsResolver.Result r) {
                        Result result = new Result();
                        // error receives the message as is, so it is empty rather than null after
                        // a successful lookup.
                        result.error = r.message;
                        // timestamp receives the lookup's elapsed milliseconds.
                        result.timestamp = r.time;
                        // records stays null after a failed lookup; otherwise each answer keeps
                        // its type, value and order.
                        if (r.answers != null) {
                            result.records = new DnsRecord[r.answers.length];
                            for (int i = 0; i < r.answers.length; i++) {
                                DnsAnswer a = r.answers[i];
                                result.records[i] = new DnsRecord(a.type, a.value);
                            }
                        }
                        callback.onResult(result);
                    }
                });
    }
}
