package com.networkbench.agent.impl.util;

/**
 * Debug lines of the agent's samplers.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        AgentLog.debug(tag, msg);
    }
}
