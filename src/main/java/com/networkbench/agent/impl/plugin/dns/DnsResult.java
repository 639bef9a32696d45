/*
 * Holds the per-host, per-hop output of a network probe and turns each hop into a fixed-order JSON
 * array. DnsPlugin fills items through TraceRoute and reads only the first DnsHostResult and its
 * records. Record metrics stay strings until toJsonArray, where blank values take fixed defaults
 * and the rest are parsed and rounded.
 */
package com.networkbench.agent.impl.plugin.dns;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import newly.StringDecoder;

public class DnsResult {
    public List<DnsHostResult> items = new ArrayList<DnsHostResult>();


    /**
     * One probed target, with its host, its hop records in order and whether the probe completed.
     */
    public static class DnsHostResult {
        public String host;
        public List<DnsRecord> records = new ArrayList<DnsRecord>();
        public String errorMessage = "";
        public boolean complete;
        public String resolvedIp;

        @Override
        public String toString() {

            return StringDecoder.decode("", "") + host + ""
                    + StringDecoder.decode("", "") + resolvedIp + ""
                    + StringDecoder.decode("", "") + records
                    + StringDecoder.decode("", "") + complete + "";


        }
    }

    /**
     * One hop, with every metric kept as text until serialization.
     */
    public static class DnsRecord {
        public String address;
        public String host;
        public String count;
        public String lossRate;
        public String minRtt;
        public String avgRtt;
        public String maxRtt;
        public String stdDevRtt;
        public String jitter;

        /**
         * The array has no keys, so position is the only label: address, loss rate, count, min,
         * avg, max, std dev, jitter; reordering changes its meaning.
         */
        public JsonArray toJsonArray() {
            JsonArray array = new JsonArray();
            String addressStr = nonEmpty(address);
            array.add(new JsonPrimitive(addressStr));
            array.add(new JsonPrimitive(getLossRate()));
            array.add(new JsonPrimitive(parseCount(count)));
            array.add(new JsonPrimitive(parseMetric(minRtt)));
            array.add(new JsonPrimitive(parseMetric(avgRtt)));
            array.add(new JsonPrimitive(parseMetric(maxRtt)));
            array.add(new JsonPrimitive(parseMetric(stdDevRtt)));
            array.add(new JsonPrimitive(parseMetric(jitter)));
            return array;
        }

        private double parseMetric(String value) {
            String numericValue = (value == null || value.equals("")) ? StringDecoder.decode("", "") : value;
            // Rounds to one decimal: "12.34" gives 123.4, which rounds to 123 and becomes 12.3; a
            // non-numeric string throws NumberFormatException.
            return Math.round(Double.valueOf(numericValue) * 10) / 10d;
        }

        private int parseCount(String count) {
            String numericCount = (count == null || count.equals("")) ? StringDecoder.decode("", "") : count;
            // Integer.valueOf rejects decimals, so a count such as "5.0" throws
            // NumberFormatException.
            return Integer.valueOf(numericCount);
        }

        private double getLossRate() {
            if (lossRate == null || lossRate.equals("")) {
                // The default is written back into the field, so a later toString shows it instead
                // of the blank value.
                lossRate = StringDecoder.decode("", "");
            }
            // Turns a percentage into a fraction with three decimals: "33.3333" gives 0.333333,
            // times 1000 is 333.333, which rounds to 333, giving 0.333.
            return Math.round(Double.valueOf(Double.valueOf(lossRate) / 100) * 1000) / 1000d;
        }

        private String nonEmpty(String value) {
            return ((value == null || value.equals("")) ? StringDecoder.decode("", "") : value);
        }

        @Override
        public String toString() {

            return StringDecoder.decode("", "") + host + ""
                    + StringDecoder.decode("", "") + address + ""
                    + StringDecoder.decode("", "") + lossRate + ""
                    + StringDecoder.decode("", "") + count + ""
                    + StringDecoder.decode("", "") + minRtt + ""
                    + StringDecoder.decode("", "") + avgRtt + ""
                    + StringDecoder.decode("", "") + maxRtt + ""
                    + StringDecoder.decode("", "") + stdDevRtt + ""
                    + StringDecoder.decode("", "") + jitter + "";

        }
    }


    public DnsResult() {
        items = new ArrayList<DnsHostResult>();
    }
}
