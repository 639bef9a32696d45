/*
 * A logger contract with eight level methods that implementers supply. Default aliases map the
 * other names onto those methods, so callers using any of the spellings reach the same output.
 */
package com.networkbench.agent.impl.logging;

/**
 * The agent's logger; {@link AgentLogger} writes the levels that {@code NBSAppAgent.LOG_LEVEL_FLAG} lets through.
 */
public interface Logger2 extends com.networkbench.agent.impl.log.Logger {

    void debug(String s);

    void info(String s);

    void verbose(String s);

    void error(String s);

    void warning(String s);

    void debugFormatted(String message, Object... obj);

    void infoFormatted(String message, Object... obj);

    void errorWithThrowable(String message, Throwable e);

    default void d(String s) {
        debug(s);
    }

    default void e(String s) {
        error(s);
    }

    default void log(String s) {
        debug(s);
    }

    default void logDebug(String s) {
        debug(s);
    }

    /**
     * notice and log are written at debug level, not info.
     */
    default void notice(String s) {
        debug(s);
    }

    default void warn(String s) {
        warning(s);
    }

    default void logError(String s) {
        error(s);
    }

    default void debug(String s, Throwable e) {
        debugWithThrowable(s, e);
    }

    default void debugWithThrowable(String s, Throwable e) {
        debug(s + '\n' + StringUtils.stackTraceToString(e));
    }

    default void error(String s, Throwable e) {
        errorWithThrowable(s, e);
    }

    default void logException(String s, Throwable e) {
        errorWithThrowable(s, e);
    }

    /**
     * A warning with a throwable is folded into one warning message, with the stack trace on the
     * next line. Errors with a throwable go to errorWithThrowable instead.
     */
    default void warn(String s, Throwable e) {
        warning(s + '\n' + StringUtils.stackTraceToString(e));
    }
}
