/*
 * One single-thread scheduled executor, made on first use and again after shutdown, runs scheduled
 * and one-off tasks in turn.
 */
package com.networkbench.agent.impl.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task every given number of seconds, or once.
 */
public class TaskScheduler {

    private ScheduledExecutorService executor;

    private synchronized ScheduledExecutorService executor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        return executor;
    }

    public synchronized void schedule(Runnable task, int intervalSeconds, int delaySeconds) {
        // With delay 5 and interval 60, the first run starts after 5 s and each later run 60 s
        // after the previous one ends.
        executor().scheduleWithFixedDelay(task, delaySeconds, intervalSeconds, TimeUnit.SECONDS);
        running = true;
    }

    private volatile boolean running;

    public boolean isRunning() {
        return running;
    }

    public void execute(Runnable task) {
        executor().execute(task);
    }

    public synchronized void shutdown() {
        running = false;
        // shutdownNow interrupts a running task and drops queued ones; the next call makes a new
        // executor.
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
