package com.networkbench.agent.impl;

/**
 * Holds the log tracker that uploads the application's log files, once one is installed.
 */
public class NBSLogger {

    public interface LogTraceWrapper {
        void sendLogs(long startTime, long endTime, String payload);
    }

    private static volatile LogTraceWrapper logTraceWrapper;

    public static LogTraceWrapper getLogTraceWrapper() {
        return logTraceWrapper;
    }

    public static void setLogTraceWrapper(LogTraceWrapper wrapper) {
        logTraceWrapper = wrapper;
    }
}
