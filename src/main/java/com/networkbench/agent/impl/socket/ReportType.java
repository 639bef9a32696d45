package com.networkbench.agent.impl.socket;

/**
 * The kinds of report the agent sends, with the code the collector knows them by.
 */
public enum ReportType {
    CRASH(1),
    ANR(2);

    private final int code;

    ReportType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
