package com.networkbench.agent.impl.logging;

/**
 * Warnings and errors of the action tracing, through the agent's logger.
 */
public class LogHelper {

    private static final Logger2 log = LoggerFactory.getLogger();

    public static void w(String msg) {
        log.warning(msg);
    }

    public static void notice(String msg) {
        log.notice(msg);
    }

    public static void error(String msg) {
        log.error(msg);
    }
}
