package com.networkbench.agent.impl.asyncaction;

/**
 * A traced user action with a start and, once it ended, an end.
 */
public interface AsyncActionTrace {

    long getStartTime();

    long getEndTime();
}
