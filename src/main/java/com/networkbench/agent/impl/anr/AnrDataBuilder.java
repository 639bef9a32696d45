package com.networkbench.agent.impl.anr;

import com.networkbench.agent.impl.util.AgentException;

/**
 * The ANR of a main-thread message that started at a time and has not ended: taken when the timeout
 * passes, with the stacks sampled since and the threads of the process at that moment.
 */
public class AnrDataBuilder {

    private final AnrData data;

    public AnrDataBuilder(long startTime) throws AgentException {
        data = new AnrData(startTime);
        data.samples = IdleMonitor.getRecords(startTime, System.currentTimeMillis());
        data.setThreadStacks(Thread.getAllStackTraces());
    }

    // Off the main thread: the stacks, the process's state and the system's word on it go into the report.
    public AnrData build(AnrInfoCollector info) {
        data.anrName = info.getShortMessage();
        data.collectStacks();
        data.collectInfo();
        return data;
    }
}
