package com.networkbench.agent.impl.harvest.status;

/**
 * Whether the agent is running: started and not turned off by the collector.
 */
public class AgentStatus {

    private static final AgentStatus instance = new AgentStatus();
    private volatile boolean enabled;

    public static AgentStatus getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
