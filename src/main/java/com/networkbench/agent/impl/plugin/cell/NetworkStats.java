/*
 * Holds one set of network request counters and serializes them into a flat JSON object of ten
 * entries under decoded keys. Before writing, asJsonObject rewrites summary so it matches
 * successCount plus failureCount, so serialization changes the object as a side effect. The other
 * counters are written as they stand.
 */
package com.networkbench.agent.impl.plugin.cell;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import newly.StringDecoder;

public class NetworkStats extends HarvestableObject {
    /**
     * Numeric text is expected; the empty start value fails parsing and is replaced on first
     * serialization.
     */
    public String summary = "";

    public int successCount;

    public int failureCount;

    public int timeoutCount;

    public int slowCount;

    public int retryCount;

    public int cacheCount;

    public int totalCount;

    public int errorCount;

    public boolean enabled = false;

    public NetworkStats() {
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject tmp = new JsonObject();
        // keep summary equal to success + failure counts
        try {
            // Example: successCount 3, failureCount 2 and summary "4" give sm 4, which differs
            // from 5, so summary becomes "5".
            int sm = Integer.valueOf(summary);
            if (sm != this.successCount + this.failureCount) {
                this.summary = String.valueOf(this.successCount
                        + this.failureCount);
            }
        } catch (Throwable e) {
            // A non-numeric or null summary throws on parsing and is replaced with the computed
            // sum, e.g. "" becomes "5".
            this.summary = String.valueOf(this.successCount + this.failureCount);
        }
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(enabled));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(errorCount));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(summary == null ? "" : summary));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(successCount));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(failureCount));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(timeoutCount));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(slowCount));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(retryCount));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(cacheCount));
        tmp.add(StringDecoder.decode("",""), new JsonPrimitive(totalCount));
        return tmp;
    }
}
