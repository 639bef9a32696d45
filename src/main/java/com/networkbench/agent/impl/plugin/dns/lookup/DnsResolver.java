/*
 * Runs the system lookup on a pooled thread and waits for it for at most the configured time. It
 * then calls back once, on the calling thread, with the answers or an error message and the
 * elapsed milliseconds.
 */
package com.networkbench.agent.impl.plugin.dns.lookup;

import com.networkbench.agent.impl.plugin.dns.lookup.record.DnsAnswer;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Resolves a host name with the system resolver and times it; the callback gets the addresses found
 * or the reason there are none.
 */
public class DnsResolver {

    public interface Callback {
        void onResult(Result result);
    }

    public static class Result {
        public String message = "";
        public DnsAnswer[] answers;
        public int time;
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void resolve(final String host, DnsConfig config, Callback callback) {
        Result result = new Result();
        long start = System.currentTimeMillis();
        try {
            // A timed-out lookup is not cancelled; it keeps its pool thread until the system
            // resolver returns.
            Future<InetAddress[]> lookup = executor.submit(() -> InetAddress.getAllByName(host));
            InetAddress[] addresses = lookup.get(config.timeoutMillis, TimeUnit.MILLISECONDS);
            result.answers = new DnsAnswer[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                // IPv6 addresses are typed 28 and all others 1, matching DnsAnswer's list.
                result.answers[i] = new DnsAnswer(addresses[i] instanceof Inet6Address ? 28 : 1, addresses[i].getHostAddress());
            }
        } catch (Exception e) {
            // The lookup's own exception arrives wrapped, so its cause is reported, while a
            // timeout has no cause and is reported itself. answers stays null here.
            result.message = String.valueOf(e.getCause() == null ? e : e.getCause());
        }
        result.time = (int) (System.currentTimeMillis() - start);
        callback.onResult(result);
    }
}
