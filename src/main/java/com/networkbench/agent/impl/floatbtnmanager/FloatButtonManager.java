/*
 * Holds one process-wide cached thread pool and a static active flag. Tasks given to post or
 * execute run on that pool, and stop shuts it down.
 */
package com.networkbench.agent.impl.floatbtnmanager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the plugins' probes off the caller's thread. While the debug float button is active,
 * probe results are not reported.
 */
public class FloatButtonManager {

    private static final FloatButtonManager instance = new FloatButtonManager();
    private static volatile boolean active;
    private static volatile boolean stopped;
    private ExecutorService executor = Executors.newCachedThreadPool();

    public static FloatButtonManager getInstance() {
        return instance;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static boolean isStopped() {
        return stopped;
    }

    /**
     * Reads the same flag as isActive.
     */
    public static boolean isEnabled() {
        return active;
    }

    /**
     * After stop, the next task builds a new pool instead of going to the shut-down one; execute
     * and stop lock the same instance, so they never interleave.
     */
    public synchronized void execute(Runnable task) {
        if (stopped) {
            executor = Executors.newCachedThreadPool();
            stopped = false;
        }
        executor.execute(task);
    }

    public void post(Runnable task) {
        execute(task);
    }

    /**
     * shutdown lets tasks already handed over finish and takes no new ones.
     */
    public synchronized void stop() {
        stopped = true;
        executor.shutdown();
    }
}
