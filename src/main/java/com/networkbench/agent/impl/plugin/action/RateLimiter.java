/*
 * Keeps the time of the last recorded run. shouldRun and allow call isAllowed, while recordRun,
 * markUsed and markRun call record.
 */
package com.networkbench.agent.impl.plugin.action;

/**
 * Lets a throttled plugin run at most once a minute.
 */
public class RateLimiter {

    public static final long INTERVAL_MILLIS = 60000L;
    private long lastRun;

    public boolean isAllowed(long now) {
        // With lastRun at 10000, a now of 69999 is refused and 70000 is allowed.
        return now - lastRun >= INTERVAL_MILLIS;
    }

    public void record(long now) {
        lastRun = now;
    }

    public boolean shouldRun(long now) {
        return isAllowed(now);
    }

    public void recordRun(long now) {
        record(now);
    }

    public boolean allow(long now) {
        return isAllowed(now);
    }

    public void markUsed(long now) {
        record(now);
    }

    public void markRun(long now) {
        record(now);
    }
}
