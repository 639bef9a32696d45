/*
 * Pairs the root trace unit of a user action with its record id, and reads the action's times from
 * that unit. AsyncActionQueue.end calls end to stamp the exit time before it takes the action off
 * its queue.
 */
package com.networkbench.agent.impl.asyncaction;

import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * A user action being traced: its root unit and the record it belongs to.
 */
public class AsyncAction implements AsyncActionTrace {

    private final NBSTraceUnit trace;
    private final String recordUuid;

    public AsyncAction(NBSTraceUnit trace, String recordUuid) {
        this.trace = trace;
        this.recordUuid = recordUuid;
    }

    public NBSTraceUnit getTrace() {
        return trace;
    }

    public String getRecordUuid() {
        return recordUuid;
    }

    @Override
    public long getStartTime() {
        return trace.entryTimestamp;
    }

    @Override
    public long getEndTime() {
        // An exit stamp of 0 means the action has not ended, so an exit of 0 gives -1 and an exit
        // of 1500 gives 1500.
        return trace.exitTimestamp == 0 ? -1 : trace.exitTimestamp;
    }

    void end(long time) {
        trace.exitTimestamp = time;
    }
}
