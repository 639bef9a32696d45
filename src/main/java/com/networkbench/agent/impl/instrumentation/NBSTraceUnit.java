package com.networkbench.agent.impl.instrumentation;

import android.os.Looper;

import com.networkbench.agent.impl.data.type.TraceUnitType;

/**
 * A unit of a page or action trace: its kind of segment, how it was called (see
 * {@code SlowStartState.CallType}), the node type, and the thread it ran on.
 */
public class NBSTraceUnit extends NBSUnit {

    public int segmentType;
    public int callType;
    public int nodeType;
    public TraceUnitType unitType;
    public boolean shouldPushPop;
    public long threadId;
    public String threadName = "";

    public NBSTraceUnit() {
        this(System.currentTimeMillis());
    }

    public NBSTraceUnit(long entryTimestamp) {
        this.entryTimestamp = entryTimestamp;
        Thread thread = Thread.currentThread();
        threadId = thread.getId();
        threadName = thread.getName();
    }

    public void setUnitThreadWithUIThread() {
        Thread ui = Looper.getMainLooper().getThread();
        threadId = ui.getId();
        threadName = ui.getName();
    }
}
