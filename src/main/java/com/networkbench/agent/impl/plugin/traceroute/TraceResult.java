package com.networkbench.agent.impl.plugin.traceroute;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pings a host a number of times (an ICMP echo where the system allows it, else a TCP connection to
 * port 7) and keeps each round trip. Its getters carry the names the ping plugin reads them by: the
 * received and sent counts, the minimum, maximum and average round trip, the loss rate and the
 * standard deviation (milliseconds).
 */
public class TraceResult {

    private static final int TIMEOUT_MS = 1000;
    private final List<Double> rtts = new ArrayList<Double>();
    private int sent;
    private String error = "";
    private String address = "";

    public void ping(String host, Map<String, String> options, int count) {
        rtts.clear();
        sent = 0;
        error = "";
        try {
            InetAddress target = InetAddress.getByName(host);
            address = target.getHostAddress();
            for (int i = 0; i < Math.max(1, count); i++) {
                sent++;
                long start = System.nanoTime();
                if (target.isReachable(TIMEOUT_MS)) {
                    rtts.add((System.nanoTime() - start) / 1e6);
                }
            }
        } catch (Exception e) {
            error = e.toString();
        }
    }

    public String getError() {
        return error;
    }

    public String getAddress() {
        return address;
    }

    // Each round trip, in the order they came.
    public JsonArray getHopsAsJson() {
        JsonArray array = new JsonArray();
        for (Double rtt : rtts) {
            array.add(new JsonPrimitive(rtt));
        }
        return array;
    }

    // received
    public int getSentCount() {
        return rtts.size();
    }

    // sent
    public int getHopCount() {
        return sent;
    }

    // minimum round trip
    public String getLastIp() {
        double min = Double.MAX_VALUE;
        for (Double rtt : rtts) {
            min = Math.min(min, rtt);
        }
        return String.valueOf(rtts.isEmpty() ? 0 : min);
    }

    // maximum round trip
    public String getLastRttStats() {
        double max = 0;
        for (Double rtt : rtts) {
            max = Math.max(max, rtt);
        }
        return String.valueOf(max);
    }

    private double average() {
        double total = 0;
        for (Double rtt : rtts) {
            total += rtt;
        }
        return rtts.isEmpty() ? 0 : total / rtts.size();
    }

    // average round trip
    public String getLastHost() {
        return String.valueOf(average());
    }

    // loss rate, 0 to 1
    public String getAverageRtt() {
        return String.valueOf(sent == 0 ? 0 : (sent - rtts.size()) / (double) sent);
    }

    // standard deviation of the round trips
    public String getTotalRtt() {
        double avg = average();
        double sum = 0;
        for (Double rtt : rtts) {
            sum += (rtt - avg) * (rtt - avg);
        }
        return String.valueOf(rtts.isEmpty() ? 0 : Math.sqrt(sum / rtts.size()));
    }
}
