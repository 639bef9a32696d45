package com.networkbench.agent.impl.anr;

/**
 * Schedules the ANR check after the main thread starts a message, and cancels it when the message ends.
 */
public interface Scheduler {

    void schedule(long startTime);

    void cancel();

    void stop();
}
