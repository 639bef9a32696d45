/*
 * Forwards tagged log lines to LogUtil: d and debug both go to its debug level, e to error, and
 * the two log overloads to its plain log, with or without a throwable.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.logging.LogUtil;

/**
 * Tagged log lines, through {@link LogUtil}.
 */
public class AgentLog {

    public static void d(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtil.error(tag, msg);
    }

    public static void log(String tag, String msg) {
        LogUtil.log(tag, msg);
    }

    public static void log(String tag, String msg, Throwable throwable) {
        LogUtil.log(tag, msg, throwable);
    }
}
