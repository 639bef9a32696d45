/*
 * Keeps one counter per failure kind in a map shared by the whole process.
 */
package com.networkbench.agent.impl.harvest.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the agent's own failures by kind.
 */
public class HarvestStats {

    public static final int STORAGE_FAILURE = 1;
    private static final HarvestStats instance = new HarvestStats();
    private final Map<Integer, AtomicInteger> counts = new ConcurrentHashMap<Integer, AtomicInteger>();

    public static HarvestStats getInstance() {
        return instance;
    }

    /**
     * Only the kind counts: each call adds one, whatever value and failure are. A kind's counter
     * is created on its first record.
     */
    public void record(int kind, int value, boolean failure) {
        AtomicInteger count = counts.get(kind);
        if (count == null) {
            count = new AtomicInteger();
            counts.put(kind, count);
        }
        count.incrementAndGet();
    }

    /**
     * A kind never recorded gives 0.
     */
    public int count(int kind) {
        AtomicInteger count = counts.get(kind);
        return count == null ? 0 : count.get();
    }
}
