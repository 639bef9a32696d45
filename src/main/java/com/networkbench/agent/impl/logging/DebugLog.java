package com.networkbench.agent.impl.logging;

/**
 * The finest debug lines of the page traces, through the agent's logger.
 */
public class DebugLog {

    private static final Logger2 log = LoggerFactory.getLogger();

    public static void finest(String msg) {
        log.verbose(msg);
    }
}
