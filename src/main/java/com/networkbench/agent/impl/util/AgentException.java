package com.networkbench.agent.impl.util;

/**
 * A failure inside the agent that its callers log and get over.
 */
public class AgentException extends Exception {

    public AgentException(String message) {
        super(message);
    }
}
