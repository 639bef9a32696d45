package com.networkbench.agent.impl.instrumentation;

import java.util.UUID;

/**
 * One unit of a trace: a named span between entry and exit, linked to its parent unit.
 */
public class NBSUnit {

    public UUID myUUID = UUID.randomUUID();
    public UUID parentUUID;
    public String metricName;
    public long entryTimestamp;
    public long exitTimestamp;
}
