package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;

/**
 * Another name of the plugins' executor, {@link FloatButtonManager}.
 */
public class TaskExecutor {

    public static FloatButtonManager getInstance() {
        return FloatButtonManager.getInstance();
    }

    public static boolean isStopped() {
        return FloatButtonManager.isStopped();
    }
}
