package com.networkbench.agent.impl.harvest.status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the agent's own failures by code, to tell the collector how the agent fares.
 */
public class ErrorReporter {

    public static final int ERROR_CODE = 1;
    private static final ErrorReporter instance = new ErrorReporter();
    private final Map<Integer, Integer> counts = new ConcurrentHashMap<Integer, Integer>();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(int code, int detail, boolean count) {
        Integer before = counts.get(code);
        counts.put(code, (before == null ? 0 : before) + (count ? 1 : 0));
    }

    public Map<Integer, Integer> getCounts() {
        return counts;
    }
}
