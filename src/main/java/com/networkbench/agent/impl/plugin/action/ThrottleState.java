/*
 * Holds per-item throttle data that PluginRegistry.runTasks reads and writes: a disabled flag that
 * blocks the item and the time of the last accepted run. isWithinWindow compares the time since
 * lastTime with an interval from PluginReporter. For network-type filtered tasks it uses the
 * task's own sequence instead.
 */
package com.networkbench.agent.impl.plugin.action;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.NetworkTypeFilter;
import com.networkbench.agent.impl.plugin.PluginReporter;

import newly.StringDecoder;

/**
 * Rate-limit state of a config item: when it last ran and whether it is disabled.
 */
public class ThrottleState {
    public boolean disabled;
    public long lastTime;

    public ThrottleState(long lastTime, boolean disabled) {
        this.lastTime = lastTime;
        this.disabled = disabled;
    }

    /**
     * Returns true while fewer than interval seconds have passed since lastTime. Example: sequence
     * 0 on a filtered task gives 60 s, so a run 45000 ms after lastTime is still within the
     * window. An exception while choosing the interval is printed, and the interval chosen so far
     * is kept.
     */
    public boolean isWithinWindow(BasePluginTask task) {
        int highPriorityInterval = PluginReporter.getInstance().interval;
        try {
            AgentLog.logError(StringDecoder.decode("", ""));
            // Network-type filtered tasks use their own interval in seconds, 60 when not set.
            if (task.filter instanceof NetworkTypeFilter) {
                AgentLog.logError(StringDecoder.decode("", ""));
                int seq = task.sequence;
                AgentLog.logError(seq + StringDecoder.decode("", ""));
                if (seq > 0) {
                    highPriorityInterval = seq;
                } else {
                    highPriorityInterval = 60;
                }
            }
            AgentLog.logError(StringDecoder.decode("", ""));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        long delta = System.currentTimeMillis() - this.lastTime;
        // The interval is in seconds and is converted to milliseconds to match currentTimeMillis.
        long threshold = (long) (highPriorityInterval * 1000);
        return delta < threshold;
    }
}
