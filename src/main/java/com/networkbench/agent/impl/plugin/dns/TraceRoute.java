/*
 * Builds one entry per host, in order, and resolves it. The entry is filled with hop records
 * parsed from the traceroute command, or with one record of direct probes when the command fails
 * or yields nothing. Each record turns the sent count and the round trips received into loss, min,
 * average, max, deviation and jitter strings.
 */
package com.networkbench.agent.impl.plugin.dns;

import com.networkbench.agent.impl.plugin.ping.probe.Ping;
import com.networkbench.agent.impl.plugin.ping.probe.ProbeOptions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The route to each host, hop by hop, with round-trip statistics per hop: from the system's
 * traceroute where there is one, else the host itself probed directly as the only hop.
 */
public class TraceRoute {

    public interface TraceListener {
        boolean shouldStop(DnsResult result);

        void onFinished(DnsResult result);

        void onError(DnsResult result, String errorMsg);
    }

    /**
     * Probes per hop, shared by all callers; values below 1 are treated as 1.
     */
    public static int sampleCount = 3;

    public static void traceRoutes(List<String> hosts, DnsResult result, TraceListener listener) {
        for (String host : hosts) {
            // A stop skips the remaining hosts and skips onFinished, which otherwise runs once
            // after the last host.
            if (listener.shouldStop(result)) {
                return;
            }
            DnsResult.DnsHostResult hostResult = new DnsResult.DnsHostResult();
            hostResult.host = host;
            // The entry is added before the lookup, so a failed host still appears with its error
            // message and without complete set.
            result.items.add(hostResult);
            try {
                hostResult.resolvedIp = InetAddress.getByName(host).getHostAddress();
                if (!systemTrace(hostResult)) {
                    directHop(hostResult);
                }
                hostResult.complete = true;
            } catch (Exception e) {
                hostResult.errorMessage = e.toString();
                listener.onError(result, e.toString());
            }
        }
        listener.onFinished(result);
    }

    private static boolean systemTrace(DnsResult.DnsHostResult hostResult) {
        Process process;
        try {
            // The options ask for numeric output, the sample count per hop, one second per reply
            // and at most 30 hops. Error output is merged into the same stream, so the same loop
            // reads and filters it.
            process = new ProcessBuilder("traceroute", "-n", "-q", String.valueOf(Math.max(1, sampleCount)), "-w", "1", "-m", "30",
                    hostResult.resolvedIp).redirectErrorStream(true).start();
        } catch (Exception e) {
            return false;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                // Only lines starting with a hop number count; the header line is skipped.
                if (parts.length < 2 || !parts[0].matches("\\d+")) {
                    continue;
                }
                List<Double> rtts = new ArrayList<Double>();
                String address = "*";
                for (int i = 1; i < parts.length; i++) {
                    if (parts[i].matches("[0-9a-fA-F:.]+") && i + 1 < parts.length && parts[i + 1].equals("ms")) {
                        rtts.add(Double.parseDouble(parts[i]));
                    } else if (parts[i].matches("[0-9a-fA-F:.]+") && !parts[i].equals("ms") && address.equals("*")) {
                        address = parts[i];
                    }
                }
                hostResult.records.add(record(address, hostResult.host, Math.max(1, sampleCount), rtts));
            }
            return process.waitFor() == 0 && !hostResult.records.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private static void directHop(final DnsResult.DnsHostResult hostResult) {
        final List<Double> rtts = new ArrayList<Double>();
        int count = Math.max(1, sampleCount);
        for (int i = 0; i < count; i++) {
            // Each sample is one single-count probe to port 80, and only probes that got a reply
            // add a round trip.
            Ping.execute(hostResult.resolvedIp, 80, 1, new ProbeOptions(), new Ping.Callback() {
                @Override
                public void onResult(Ping.Result result) {
                    if (result.received > 0) {
                        rtts.add(result.avgRtt);
                    }
                }
            });
        }
        hostResult.records.add(record(hostResult.resolvedIp, hostResult.host, count, rtts));
    }

    private static DnsResult.DnsRecord record(String address, String host, int sent, List<Double> rtts) {
        DnsResult.DnsRecord r = new DnsResult.DnsRecord();
        r.address = address;
        r.host = host;
        r.count = String.valueOf(sent);
        // Three sent with two replies give a loss of 33.333333333333336, written unformatted.
        r.lossRate = String.valueOf(100.0 * (sent - rtts.size()) / sent);
        // For round trips 10, 14 and 12: min 10, max 14, average 12, deviation sqrt(8/3) = 1.633,
        // and jitter (4 + 2) / 2 = 3.000, which is the mean change between neighbouring samples.
        double min = Double.MAX_VALUE, max = 0, sum = 0, jitter = 0;
        for (int i = 0; i < rtts.size(); i++) {
            double v = rtts.get(i);
            min = Math.min(min, v);
            max = Math.max(max, v);
            sum += v;
            if (i > 0) {
                jitter += Math.abs(v - rtts.get(i - 1));
            }
        }
        double avg = rtts.isEmpty() ? 0 : sum / rtts.size();
        double var = 0;
        for (double v : rtts) {
            var += (v - avg) * (v - avg);
        }
        // With no replies, min is forced to 0 instead of staying at Double.MAX_VALUE.
        r.minRtt = fmt(rtts.isEmpty() ? 0 : min);
        r.avgRtt = fmt(avg);
        r.maxRtt = fmt(max);
        r.stdDevRtt = fmt(rtts.isEmpty() ? 0 : Math.sqrt(var / rtts.size()));
        r.jitter = fmt(rtts.size() < 2 ? 0 : jitter / (rtts.size() - 1));
        return r;
    }

    private static String fmt(double v) {
        // Locale.US keeps the decimal point a dot under every device locale.
        return String.format(Locale.US, "%.3f", v);
    }
}
