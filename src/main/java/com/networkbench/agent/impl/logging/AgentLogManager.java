/*
 * Returns the factory's single logger cast to AgentLogger, or a new AgentLog on each call.
 */
package com.networkbench.agent.impl.logging;

public class AgentLogManager {

    public static AgentLogger getAgentLog() {
        return (AgentLogger) LoggerFactory.getLogger();
    }

    public static AgentLog getLogger() {
        return new AgentLog();
    }
}
