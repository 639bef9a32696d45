/*
 * Creates one AgentLogger when the class loads and returns that same instance to every caller.
 */
package com.networkbench.agent.impl.logging;

public class LoggerFactory {

    private static final AgentLogger logger = new AgentLogger();

    public static Logger2 getLogger() {
        return logger;
    }
}
