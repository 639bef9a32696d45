package com.networkbench.agent.impl.sampling;

/**
 * One sample of a thread's stack and when it was taken.
 */
public class ThreadStackSample {

    private final long time;
    private final StackTraceElement[] stackTrace;

    public ThreadStackSample(long time, StackTraceElement[] stackTrace) {
        this.time = time;
        this.stackTrace = stackTrace == null ? new StackTraceElement[0] : stackTrace;
    }

    public long getTime() {
        return time;
    }

    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }
}
