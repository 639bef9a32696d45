/*
 * Runs a host lookup for the ping probe. The probe's timeout is copied into a DnsConfig, the host
 * goes to DnsResolver.resolve, and the resolver's answers are turned into the probe's own
 * DnsRecord type before one Response reaches the caller's callback.
 */
package com.networkbench.agent.impl.plugin.ping.probe;

import com.networkbench.agent.impl.plugin.dns.lookup.DnsConfig;
import com.networkbench.agent.impl.plugin.dns.lookup.DnsResolver;
import com.networkbench.agent.impl.plugin.dns.lookup.record.DnsAnswer;
import com.networkbench.agent.impl.plugin.ping.probe.dns.DnsRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The ping probe's name lookup, through {@link DnsResolver}.
 */
public class DnsLookup {

    public interface Callback {
        void onResult(Response response);
    }

    public static class Response {
        public List<DnsRecord> answers;
        public String message;
    }

    public static void lookup(String host, ProbeOptions options, final Callback callback) {
        DnsConfig config = new DnsConfig();
        config.timeoutMillis = options.timeoutMillis;
        DnsResolver.resolve(host, config, new DnsResolver.Callback() {
            @Override
            public void onResult(DnsResolver.Result result) {
                Response response = new Response();
                response.message = result.message;
                // A null answer list from the resolver stays null in the Response, so callers get
                // null rather than an empty list when no answers came.
                if (result.answers != null) {
                    response.answers = new ArrayList<DnsRecord>();
                    for (DnsAnswer answer : result.answers) {
                        response.answers.add(new DnsRecord(answer.type, answer.value));
                    }
                }
                callback.onResult(response);
            }
        });
    }
}
